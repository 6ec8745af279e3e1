/*
 * Static setters that put a HandoverPresenter into a HandoverActivity's presenter field and a
 * HandoverAdapter into its adapter field, so the activity gets these from outside.
 */
package uk.co.elladex.carerapp.ui.handover;

import handovermvp.HandoverAdapter;
import handovermvp.HandoverPresenter;

public abstract class HandoverActivityInjector {

    public static void setPrimaryPresenter(HandoverActivity handoverActivity, HandoverPresenter handoverPresenter) {
        handoverActivity.presenter = handoverPresenter;
    }

    public static void setSecondaryPresenter(HandoverActivity handoverActivity, HandoverAdapter handoverAdapter) {
        handoverActivity.adapter = handoverAdapter;
    }

}
