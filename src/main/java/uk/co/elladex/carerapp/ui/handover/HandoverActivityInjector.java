package uk.co.elladex.carerapp.ui.handover;

import presentation.PrimaryPresenter;
import presentation.SecondaryPresenter;

/**
 * Field setters used by dependency injection for HandoverActivity.
 */
public abstract class HandoverActivityInjector {

    public static void setPrimaryPresenter(HandoverActivity handoverActivity, PrimaryPresenter handoverPresenter) {
        handoverActivity.primaryPresenter = handoverPresenter;
    }

    public static void setSecondaryPresenter(HandoverActivity handoverActivity, SecondaryPresenter handoverPresenter) {
        handoverActivity.secondaryPresenter = handoverPresenter;
    }

}
