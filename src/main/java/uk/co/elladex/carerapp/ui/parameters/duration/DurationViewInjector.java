package uk.co.elladex.carerapp.ui.parameters.duration;

import app.forms.ViewUtils;

/**
 * Sets the presenter and input controller fields directly; the presenter must be set before
 * bindTextWatchers runs, since each watcher captures it.
 */
public abstract class DurationViewInjector {
   public static void injectPresenter(ParameterDurationView instance, DurationPresenter presenter) {
        instance.duration = presenter;
   }
  
   public static void injectInputController(ParameterDurationView instance, ViewUtils durationPresenter) {
    instance.inputController = durationPresenter;
  }
}
