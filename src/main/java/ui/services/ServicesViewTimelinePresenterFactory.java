package ui.services;

import app.util.Session;

import sorting.InteractionComparator;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import r5.c_2;

import v5.a_2;

import app.forms.Scheduler;

import app.popupmenu.ActionPopupMenu;

import features.FeatureFlags;

/**
 * Builds a ServicesViewTimelinePresenter from seven providers; eventBusProvider supplies the c_2
 * orchestrator, not the ActionPopupMenu.
 */
public final class ServicesViewTimelinePresenterFactory implements Factory {

    private final a_2 jobManagerProvider;
    private final a_2 eventBusProvider;
    private final a_2 schedulerProvider;
    private final a_2 actionPopupMenuProvider;
    private final a_2 sessionProvider;
    private final a_2 interactionComparatorProvider;
    private final a_2 featureFlagsProvider;

    public ServicesViewTimelinePresenterFactory(
            a_2 jobManagerProvider,
            a_2 eventBusProvider,
            a_2 schedulerProvider,
            a_2 actionPopupMenuProvider,
            a_2 sessionProvider,
            a_2 interactionComparatorProvider,
            a_2 featureFlagsProvider
    ){
        this.jobManagerProvider = jobManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.schedulerProvider = schedulerProvider;
        this.actionPopupMenuProvider = actionPopupMenuProvider;
        this.sessionProvider = sessionProvider;
        this.interactionComparatorProvider = interactionComparatorProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static ServicesViewTimelinePresenterFactory create(a_2 jobManagerProvider,
                                                              a_2 eventBusProvider,
                                                              a_2 schedulerProvider,
                                                              a_2 actionPopupMenuProvider,
                                                              a_2 sessionProvider,
                                                              a_2 interactionComparatorProvider,
                                                              a_2 featureFlagsProvider) {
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
     * The argument named eventBus is the c_2 passed on as the orchestrator; the popup menu is the
     * separate actionPopupMenu argument.
     */
    public static ServicesViewTimelinePresenter createPresenter(
            JobManager jobManager,
            c_2 eventBus,
            Scheduler scheduler,
            ActionPopupMenu actionPopupMenu,
            Session session,
            InteractionComparator interactionComparator,
            FeatureFlags featureFlags) {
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
        // Each call reads all the providers, so each call creates a new presenter, and it
        // registers its own menu listener.
        return createPresenter(
                (JobManager)jobManagerProvider.get(),
                (c_2)eventBusProvider.get(),
                (Scheduler)schedulerProvider.get(),
                (ActionPopupMenu)actionPopupMenuProvider.get(),
                (Session)sessionProvider.get(),
                (InteractionComparator)interactionComparatorProvider.get(),
                (FeatureFlags)featureFlagsProvider.get()
        );
    }
}
