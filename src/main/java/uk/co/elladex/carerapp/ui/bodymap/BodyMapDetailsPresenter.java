/*
 * Presenter contract: attach the details view with its intent, then archive conditions by id.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public interface BodyMapDetailsPresenter {
    void attachView(BodyMapDetailsView view, BodyMapDetailsIntent intent);

    void archiveCondition(int conditionId);
}
