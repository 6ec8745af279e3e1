/*
 * View surface a document step presenter updates: its heading text and progress range.
 */
package app.ixredor;

import android.content.Context;

public interface DocumentStepView {
    void setProgress(double from, double to);

    Context getContext();

    void setHeading(String title);
}
