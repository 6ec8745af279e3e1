/*
 * Edit field that reports typing on an EventBus as UserInteractionEvent posts, throttled to one
 * post per 10 seconds. Both constructors call ComponentBuilder with this view, and only the
 * attribute constructor applies a font from attributes.
 */
package uk.co.elladex.carerapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import de.greenrobot.event.EventBus;

import app.forms.UserInteractionEvent;

import app.datasource.ComponentBuilder;

import widget.FontLoader;

import javax.inject.Inject;

public class MyEditText extends AppCompatEditText {

    @Inject
    EventBus eventBus;
    private final long throttleIntervalMillis = 10_000L;
    private long lastTextChangeTime;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ComponentBuilder().fetchData(context).handleMyEditText(this);
        FontLoader.applyFontFromAttributes(this, context, attrs);
    }

    public MyEditText(Context context) {
        super(context);
        new ComponentBuilder().fetchData(context).handleMyEditText(this);
    }

   @Override protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
      // Skips posting while no bus is set, which includes any call made from the superclass
      // constructor.
      if (null != eventBus) {
            // posts at most one interaction event per interval
            long now = System.currentTimeMillis();
            // lastTextChangeTime starts at 0, so the first change posts. With a post at 0 ms, a
            // change at 10,000 ms is skipped because the test is strict, and one at 10,001 ms
            // posts and resets the timer.
            if (now - lastTextChangeTime > throttleIntervalMillis) {
             eventBus.post(new UserInteractionEvent());
                lastTextChangeTime = now;
            }
      }
      super.onTextChanged(text, start, lengthBefore, lengthAfter);
   }
}
