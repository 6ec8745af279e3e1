/*
 * Dagger-style factory for AppSession. get pulls a WriteAheadLog and an OrganisationTerms from the
 * providers and constructs an AppSession from them.
 */
package app.forms;

import dagger.internal.Factory;
import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.sync.WriteAheadLog;

public final class JobTaskFactory implements Factory {

    private final javax.inject.Provider syncLogProvider;

    private final javax.inject.Provider appConfigProvider;

    public JobTaskFactory(javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.syncLogProvider = provider;
        this.appConfigProvider = provider2;
    }

    public static JobTaskFactory create(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new JobTaskFactory(provider, provider2);
    }

    /**
     * Each construction overwrites AppSession's static log and terms, so the most recently built
     * instance decides what its static getters return.
     */
    public static AppSession newInstance(WriteAheadLog writeAheadLog, OrganisationTerms organisationTerms) {
        return new AppSession(writeAheadLog, organisationTerms);
    }

    @Override  // javax.inject.Provider
    public AppSession get() {
        return newInstance((WriteAheadLog) this.syncLogProvider.get(), (OrganisationTerms) this.appConfigProvider.get());
    }
}
