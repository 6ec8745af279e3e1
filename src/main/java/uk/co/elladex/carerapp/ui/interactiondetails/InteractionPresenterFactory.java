package uk.co.elladex.carerapp.ui.interactiondetails;

import app.config2.FeatureFlags;

import app.forms.PermissionUtils;

import app.interaction.InteractionJobFactory;

import app.progress.ProgressIndicator;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater;

/**
 * Builds InteractionPresenterImpl from eight providers; each provider is read again on every
 * get(), so scoping is left to the providers themselves.
 */
public final class InteractionPresenterFactory implements Factory {
    private final javax.inject.Provider a;
    private final javax.inject.Provider b;
    private final javax.inject.Provider c;
    private final javax.inject.Provider d;
    private final javax.inject.Provider e;
    private final javax.inject.Provider f;
    private final javax.inject.Provider g;
    private final javax.inject.Provider h;

    /**
     * The provider order must match the newInstance parameter order, because get() casts each
     * field to the type in that position.
     */
    public InteractionPresenterFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8) {
        this.a = provider;
        this.b = provider2;
        this.c = provider3;
        this.d = provider4;
        this.e = provider5;
        this.f = provider6;
        this.g = provider7;
        this.h = provider8;
    }

    public static InteractionPresenterFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8) {
        return new InteractionPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Plain construction with no injection of its own, so callers can build a presenter directly
     * with ready dependencies.
     */
    public static InteractionPresenterImpl newInstance(FeatureFlags featureFlags, InteractionJobFactory interactionJobFactory, JobManager jobManager, ProgressIndicator progressIndicator, PermissionUtils permissionUtils, Session session, OrganisationTerms organisationTerms, ClientDataPointsUpdater clientDataPointsUpdater) {
        return new InteractionPresenterImpl(featureFlags, interactionJobFactory, jobManager, progressIndicator, permissionUtils, session, organisationTerms, clientDataPointsUpdater);
    }

    @Override
    public InteractionPresenterImpl get() {
        // The casts are unchecked until run time; a provider wired in the wrong slot fails here
        // with a ClassCastException.
        return newInstance((FeatureFlags) this.a.get(), (InteractionJobFactory) this.b.get(), (JobManager) this.c.get(), (ProgressIndicator) this.d.get(), (PermissionUtils) this.e.get(), (Session) this.f.get(), (OrganisationTerms) this.g.get(), (ClientDataPointsUpdater) this.h.get());
    }
}
