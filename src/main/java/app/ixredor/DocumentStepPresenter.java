/*
 * Updates a document step's heading and progress range when its text is replaced or appended, and
 * logs the show-more action with the description's length.
 */
package app.ixredor;

import androidx.core.util.Pair;

import app.analytics.InteractionListener;
import app.text.DocumentStep;

import uk.co.elladex.carerapp.R;

public class DocumentStepPresenter implements DocumentStep {
    private String description;
    private final DocumentStepView view;
    private final InteractionListener analytics;

    public DocumentStepPresenter(DocumentStepView view, InteractionListener analytics) {
        this.view = view;
        this.analytics = analytics;
    }

    @Override
    public void onReplace() {
        // The heading becomes the lowercased show-less string, and progress runs from 0.1 to 0.9.
        view.setHeading(view.getContext().getString(R.string.show_less).toLowerCase());
        view.setProgress(0.1, 0.9);
    }

    @Override
    public void onAppend() {
        // The heading becomes the lowercased show-more string, and progress runs from 0.2 to 0.8.
        view.setHeading(view.getContext().getString(R.string.show_more).toLowerCase());
        view.setProgress(0.2, 0.8);
        // setDescription must be called before onAppend, because the event reads the description's
        // length.
        analytics.trackEvent("Supporting_Document_Show_More", new Pair<>("Description Length", String.valueOf(description.length())));
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
