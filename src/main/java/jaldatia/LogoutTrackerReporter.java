/*
 * Collects a snapshot of unsent work and reports it through the analytics InteractionListener.
 * report() gathers the current organisation and person ids from the Session, the pending resources
 * from the app-wide sync log, and the files still marked ready to sync. It wraps them in a
 * LogoutTrackerModel, serialises that with Gson and logs the JSON as the message of a new
 * Throwable.
 */
package jaldatia;

import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.mapper.ApiSession;
import app.mapper.SyncRequestMapper;

import app.util.Session;

import app.analytics.InteractionListener;

import uk.co.elladex.carerapp.data.logging.LogoutTrackerModel;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.SyncFile;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;

import app.forms.AppSession;

public class LogoutTrackerReporter {

    private final InteractionListener errorReporter;

    private final ApiSession fileMapper;

    private final Gson gson;

    private final SyncFileQuery syncFileDao;

    private final SyncRequestMapper resourceStore;

    private final Session sessionStore;

    public LogoutTrackerReporter(InteractionListener errorReporter, ApiSession fileMapper, Gson gson, Session sessionStore, SyncFileQuery syncFileDao, SyncRequestMapper resourceStore) {
        this.errorReporter = errorReporter;
        this.fileMapper = fileMapper;
        this.sessionStore = sessionStore;
        this.gson = gson;
        this.syncFileDao = syncFileDao;
        this.resourceStore = resourceStore;
    }

    public void report() {
        LogoutTrackerModel tracker = new LogoutTrackerModel(currentOrganisationId(), currentPersonId(), resourceStore.toApiList(AppSession.getSyncLog().getAllPendingResources()), pendingSyncFiles());
        // The Throwable is never thrown; it only carries the JSON text into logException.
        errorReporter.logException(new Throwable(gson.toJson(tracker)));
    }

    /**
     * Returns -1 when the session has no person, so report() does not fail on a null.
     */
    private int currentPersonId() {
        Person person = sessionStore.getPerson();
        return person == null ? -1 : person.getId();
    }

    /**
     * Same -1 fallback as currentPersonId, for an absent organisation unit.
     */
    private int currentOrganisationId() {
        OrganisationUnit organisationUnit = sessionStore.getOrganisationUnit();
        return organisationUnit == null ? -1 : organisationUnit.getId();
    }

    /**
     * Maps every file in state ready_to_sync to its API model. On SQLException the error is logged
     * and the files mapped so far, possibly none, are returned, so report() still completes.
     */
    private Collection pendingSyncFiles() {
        Collection pendingSyncFiles = new ArrayList();
        try {
            Iterator it = syncFileDao.filterByState("ready_to_sync").all().iterator();
            while (it.hasNext()) {
                pendingSyncFiles.add(fileMapper.toApiModel(((SyncFile) it.next()).getGenericFile()));
            }
        } catch (SQLException e) {
            errorReporter.logException(e);
        }
        return pendingSyncFiles;
    }

}
