/*
 * Dagger factory for InteractionPresenterImpl. It keeps eight providers and, on each get, asks
 * every one for a value and passes them to newInstance in constructor order, so each call yields a
 * new presenter. create wraps providers into a factory, and newInstance builds a presenter from
 * ready values.
 */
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

public final class InteractionPresenterFactory implements Factory {
    /**
     * Fields are matched to constructor parameters only by position, and this order mirrors
     * newInstance's parameter list.
     */
    private final javax.inject.Provider featureFlagsProvider;
    private final javax.inject.Provider interactionJobFactoryProvider;
    private final javax.inject.Provider jobManagerProvider;
    private final javax.inject.Provider progressIndicatorProvider;
    private final javax.inject.Provider permissionUtilsProvider;
    private final javax.inject.Provider sessionProvider;
    private final javax.inject.Provider organisationTermsProvider;
    private final javax.inject.Provider clientDataPointsUpdaterProvider;

    /**
     * Storing the providers calls none of them, so no dependency is created until get.
     */
    public InteractionPresenterFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8) {
        this.featureFlagsProvider = provider;
        this.interactionJobFactoryProvider = provider2;
        this.jobManagerProvider = provider3;
        this.progressIndicatorProvider = provider4;
        this.permissionUtilsProvider = provider5;
        this.sessionProvider = provider6;
        this.organisationTermsProvider = provider7;
        this.clientDataPointsUpdaterProvider = provider8;
    }

    public static InteractionPresenterFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8) {
        return new InteractionPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds the presenter straight from the given values, with no providers involved.
     */
    public static InteractionPresenterImpl newInstance(FeatureFlags featureFlags, InteractionJobFactory interactionJobFactory, JobManager jobManager, ProgressIndicator progressIndicator, PermissionUtils permissionUtils, Session session, OrganisationTerms organisationTerms, ClientDataPointsUpdater clientDataPointsUpdater) {
        return new InteractionPresenterImpl(featureFlags, interactionJobFactory, jobManager, progressIndicator, permissionUtils, session, organisationTerms, clientDataPointsUpdater);
    }

    @Override
    public InteractionPresenterImpl get() {
        // Each raw provider value is cast to its expected type, so a provider of the wrong type
        // fails here with a ClassCastException when get runs.
        return newInstance((FeatureFlags) this.featureFlagsProvider.get(), (InteractionJobFactory) this.interactionJobFactoryProvider.get(), (JobManager) this.jobManagerProvider.get(), (ProgressIndicator) this.progressIndicatorProvider.get(), (PermissionUtils) this.permissionUtilsProvider.get(), (Session) this.sessionProvider.get(), (OrganisationTerms) this.organisationTermsProvider.get(), (ClientDataPointsUpdater) this.clientDataPointsUpdaterProvider.get());
    }
}
