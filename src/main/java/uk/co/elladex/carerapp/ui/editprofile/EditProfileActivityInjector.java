package uk.co.elladex.carerapp.ui.editprofile;

import app.util.Session;

import app.session.UserSession;

import com.birbit.android.jobqueue.JobManager;

import editprofile.EditProfilePresenter;

import uk.co.elladex.carerapp.business.RemoteInteractionActionsFetcher;

import app.forms.SyncService;

/**
 * Static setters that write each dependency straight into the matching package-private field of an
 * EditProfileActivity, one setter per field. Since onCreate uses presenter and settings right
 * after injection, those two must be set before that point. Nothing checks for null, so a setter
 * left uncalled leaves its field null.
 */
public abstract class EditProfileActivityInjector {
    public static void setDataService(EditProfileActivity instance, RemoteInteractionActionsFetcher service) {
        instance.dataService = service;
    }
    public static void setJobManager(EditProfileActivity instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
    public static void setHelper(EditProfileActivity instance, UserSession helper) { instance.helper = helper; }

    public static void setPresenter(EditProfileActivity instance, EditProfilePresenter presenter) { instance.presenter = presenter; }

    public static void setSessionStore(EditProfileActivity instance, SyncService store) { instance.sessionStore = store; }

    public static void setSettings(EditProfileActivity instance, Session settings) { instance.settings = settings; }
}
