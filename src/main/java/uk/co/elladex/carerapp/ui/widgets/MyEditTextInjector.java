/*
 * Has a private constructor and a single static setter that writes the EventBus into MyEditText's
 * package-private field.
 */
package uk.co.elladex.carerapp.ui.widgets;

import de.greenrobot.event.EventBus;

/**
 * Sets MyEditText's package-private injected field from the component.
 */
public final class MyEditTextInjector {
    private MyEditTextInjector() {
    }

    public static void injectEventBus(MyEditText instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
