package app.forms;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.sync.WriteAheadLog;

public class AppSession {

    private static WriteAheadLog syncLog;
    private static OrganisationTerms appConfig;

    /**
     * Each construction overwrites the shared static fields, so the static getters return whatever
     * the latest instance received.
     */
    public AppSession(WriteAheadLog syncLog, OrganisationTerms appConfig) {
        AppSession.syncLog = syncLog;
        AppSession.appConfig = appConfig;
    }

    /**
     * Null until the first instance is constructed.
     */
    public static OrganisationTerms getAppConfig(){
        return appConfig;
    }

    /**
     * Same as getAppConfig: the organisation's terms.
     */
    public static OrganisationTerms getInstance(){
        return appConfig;
    }

    public static OrganisationTerms settings(){
        return appConfig;
    }

    public static WriteAheadLog getSyncLog(){
        return syncLog;
    }

    /**
     * Same as getSyncLog: the log that queues every change for the next sync request.
     */
    public static WriteAheadLog syncQueue(){
        return syncLog;
    }

}
