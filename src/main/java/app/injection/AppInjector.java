package app.injection;

import app.di.NetworkModule;

import core.Adapter;
import core.Controller;
import core.DataSource;
import core.ExtrasPresenter;
import core.Fragment;
import core.FooterPresenterImpl;
import core.Helper;
import core.InteractionDetailsView;
import core.JobCallback;
import core.Presenter;
import javax.inject.Provider;
import core.Receiver;
import core.Repository;
import core.ResponseHelper;
import core.Service;
import core.ServiceResponseMapper;
import core.Tracker;
import core.Worker;

import modules.AppComponentModule;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.notifications.NotificationDeleteMessagesHandler;
import uk.co.elladex.carerapp.business.notifications.NotificationMessageHandler;
import uk.co.elladex.carerapp.business.notifications.NourishFirebaseMessagingService;

/**
 * Method names do not follow the parameter types. Callers must pick the method by the type they
 * hold.
 */
public interface AppInjector {
    void injectAdapter(Adapter adapter);

    /**
     * This takes a ServiceResponseMapper even though the name says cache.
     */
    void injectCache(ServiceResponseMapper serviceResponseMapper);

    void injectCarerApplication(CarerApplication carerApplication);

    void injectController(Controller controller);

    void injectDataSource(DataSource dataSource);

    /**
     * This takes a ResponseHelper even though the name says dialog.
     */
    void injectDialog(ResponseHelper responseHelper);

    void injectFirebaseMessagingService(NourishFirebaseMessagingService nourishFirebaseMessagingService);

    void injectFragment(Fragment fragment);

    void injectHelper(Helper helper);

    /**
     * This takes an InteractionDetailsView even though the name says interceptor.
     */
    void injectInterceptor(InteractionDetailsView interactionDetailsView);

    /**
     * This takes a FooterPresenterImpl even though the name says mapper.
     */
    void injectMapper(FooterPresenterImpl footerPresenterImpl);

    void injectNotificationDeleteMessages(NotificationDeleteMessagesHandler notificationDeleteMessagesHandler);

    void injectNotificationMessage(NotificationMessageHandler notificationMessageHandler);

    void injectPresenter(Presenter presenter);

    void injectProvider(Provider provider);

    void injectReceiver(Receiver receiver);

    void injectRepository(Repository repository);

    void injectService(Service service);

    /**
     * This takes an ExtrasPresenter even though the name says session.
     */
    void injectSession(ExtrasPresenter extrasPresenter);

    void injectTracker(Tracker tracker);

    /**
     * This takes a JobCallback even though the name says view model.
     */
    void injectViewModel(JobCallback jobCallback);

    void injectWorker(Worker worker);

    /**
     * This builds a JobHandler from both modules rather than filling an existing object.
     */
    JobHandler createComponent(NetworkModule networkModule, AppComponentModule appComponent);
}
