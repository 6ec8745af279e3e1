/*
 * Dagger factory for LogoutTrackerReporter: it stores six raw providers, and get() resolves each
 * once, casts it and passes the results through newInstance, producing a new reporter per call.
 */
package jaldatia;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.mapper.ApiSession;
import app.mapper.SyncRequestMapper;

import javax.inject.Provider;

import app.util.Session;

import app.analytics.InteractionListener;

import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;

public final class LogoutTrackerReporterFactory implements Factory {

    /**
     * Providers A to F supply, in this order, InteractionListener, ApiSession, Gson, Session,
     * SyncFileQuery and SyncRequestMapper; the casts in get() rely on that order.
     */
    private final Provider providerA;

    private final Provider providerB;

    private final Provider providerC;

    private final Provider providerD;

    private final Provider providerE;

    private final Provider providerF;

    public LogoutTrackerReporterFactory(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
    }

    /**
     * Returns a new factory over the same providers; nothing is resolved yet.
     */
    public static LogoutTrackerReporterFactory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD, Provider providerE, Provider providerF) {
        return new LogoutTrackerReporterFactory(providerA, providerB, providerC, providerD, providerE, providerF);
    }

    /**
     * Forwards the arguments in the reporter constructor's order, which places the Session before
     * the SyncFileQuery.
     */
    public static LogoutTrackerReporter newInstance(InteractionListener interactionListener, ApiSession apiSession, Gson gson, Session session, SyncFileQuery syncFileQuery, SyncRequestMapper resourceStore) {
        return new LogoutTrackerReporter(interactionListener, apiSession, gson, session, syncFileQuery, resourceStore);
    }

    @Override
    public LogoutTrackerReporter get() {
        return newInstance( (InteractionListener) providerA.get(), (ApiSession) providerB.get(), (Gson) providerC.get(), (Session) providerD.get(), (SyncFileQuery) providerE.get(), (SyncRequestMapper) providerF.get());
    }

}
