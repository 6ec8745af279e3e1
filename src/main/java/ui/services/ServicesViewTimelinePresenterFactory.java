/*
 * Creates ServicesViewTimelinePresenter instances for dependency injection. get() reads each of
 * seven raw providers, casts the values by position and hands them to createPresenter, which
 * forwards them unchanged to the presenter constructor. create is a static wrapper around the
 * constructor. Every get() call builds a new presenter, so callers that need one shared presenter
 * have to keep the instance themselves.
 */
package ui.services;

import app.util.Session;

import sorting.InteractionComparator;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import app.forms.Scheduler;

import app.popupmenu.ActionPopupMenu;

import app.config2.FeatureFlags;

/**
 * Builds a ServicesViewTimelinePresenter from seven providers; eventBusProvider supplies the EventBus
 * orchestrator, not the ActionPopupMenu.
 */
public final class ServicesViewTimelinePresenterFactory implements Factory {

    /**
     * Raw Provider fields: the cast in get() is the only type check, so a provider wired to the
     * wrong position throws ClassCastException when get() runs, not at construction.
     */
    private final Provider jobManagerProvider;
    private final Provider eventBusProvider;
    private final Provider schedulerProvider;
    private final Provider actionPopupMenuProvider;
    private final Provider sessionProvider;
    private final Provider interactionComparatorProvider;
    private final Provider featureFlagsProvider;

    public ServicesViewTimelinePresenterFactory(
            Provider jobManagerProvider,
            Provider eventBusProvider,
            Provider schedulerProvider,
            Provider actionPopupMenuProvider,
            Provider sessionProvider,
            Provider interactionComparatorProvider,
            Provider featureFlagsProvider
    ){
        this.jobManagerProvider = jobManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.schedulerProvider = schedulerProvider;
        this.actionPopupMenuProvider = actionPopupMenuProvider;
        this.sessionProvider = sessionProvider;
        this.interactionComparatorProvider = interactionComparatorProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    /**
     * All parameters share the raw Provider type, so arguments given in the wrong order still
     * compile and fail only at get(); the order has to match the constructor.
     */
    public static ServicesViewTimelinePresenterFactory create(Provider jobManagerProvider,
                                                              Provider eventBusProvider,
                                                              Provider schedulerProvider,
                                                              Provider actionPopupMenuProvider,
                                                              Provider sessionProvider,
                                                              Provider interactionComparatorProvider,
                                                              Provider featureFlagsProvider) {
        return new ServicesViewTimelinePresenterFactory(
            jobManagerProvider,
            eventBusProvider,
            schedulerProvider,
            actionPopupMenuProvider,
            sessionProvider,
            interactionComparatorProvider,
            featureFlagsProvider
        );
    }

    /**
     * The argument named eventBus is the EventBus passed on as the orchestrator; the popup menu is the
     * separate actionPopupMenu argument.
     */
    public static ServicesViewTimelinePresenter createPresenter(
            JobManager jobManager,
            EventBus eventBus,
            Scheduler scheduler,
            ActionPopupMenu actionPopupMenu,
            Session session,
            InteractionComparator interactionComparator,
            FeatureFlags featureFlags) {
        // Arguments pass straight through in constructor order; the popup menu lands in the
        // presenter field named eventBus.
        return new ServicesViewTimelinePresenter(
            jobManager,
            eventBus,
            scheduler,
            actionPopupMenu,
            session,
            interactionComparator,
            featureFlags
        );
    }

    @Override
    public ServicesViewTimelinePresenter get() {
        return createPresenter(
                (JobManager)jobManagerProvider.get(),
                (EventBus)eventBusProvider.get(),
                (Scheduler)schedulerProvider.get(),
                (ActionPopupMenu)actionPopupMenuProvider.get(),
                (Session)sessionProvider.get(),
                (InteractionComparator)interactionComparatorProvider.get(),
                (FeatureFlags)featureFlagsProvider.get()
        );
    }
}
