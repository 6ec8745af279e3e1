/*
 * Supplies the app's shared objects for dependency injection: the job queue manager, the
 * application context and resources, the event bus, the device id, and the notification, work and
 * messaging managers. It also has a set of bind methods that hand a concrete class back under an
 * interface type. The job manager uses two private helpers. Every job it handles logs through the
 * custom logcat logger and receives the application through its inject method, called by
 * reflection. Factories such as DeviceIdFactory hold one instance of this module, call one of its
 * methods and null-check the result.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.Log;

import androidx.work.WorkManager;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.InvocationTargetException;

import app.notifications.AlarmNotification;
import app.notifications.MessageNotification;
import app.notifications.NotificationHandler;
import app.parametervalues.AttachmentValueFactory;
import app.parametervalues.ChoiceParameterType;
import app.parametervalues.ChoiceListValueFactory;
import app.parametervalues.MultiValueFactory;
import app.parametervalues.NumberValueFactory;
import app.parametervalues.PersonPickerValueFactory;
import app.parametervalues.ParameterModel;
import app.parametervalues.ParameterType;
import app.parametervalues.RoundNameValueFactory;
import app.parametervalues.TextParameterType;
import app.parametervalues.SignatureValueFactory;
import app.parametervalues.TextValueFactory;
import de.greenrobot.event.EventBus;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.business.notifications.AlarmByIdJobScheduler;
import uk.co.elladex.carerapp.business.notifications.MessagesJobScheduler;
import uk.co.elladex.carerapp.business.notifications.OutdatedTokenJobScheduler;
import uk.co.elladex.carerapp.business.notifications.PermissionsHandlerJobScheduler;
import uk.co.elladex.carerapp.business.notifications.ProvidedServiceJobScheduler;
import uk.co.elladex.carerapp.business.notifications.RemoteJobScheduler;
import uk.co.elladex.carerapp.business.notifications.RemoteServiceJobScheduler;
import uk.co.elladex.carerapp.business.notifications.SubscribedServiceJobScheduler;
import uk.co.elladex.carerapp.ui.parameters.date.DateValueFactory;
import uk.co.elladex.carerapp.ui.parameters.datetime.DateTimeParameterType;
import uk.co.elladex.carerapp.ui.parameters.duration.DurationParameterType;

/**
 * The only field is the application, and no method caches its result, so provideJobManager, for
 * instance, builds a new configuration and JobManager on every call.
 */
public class AppModule2 {
    /**
     * Used as the application context, as the source of resources, and as the argument handed to
     * each job's inject method.
     */
    private final CarerApplication application;

    public AppModule2(CarerApplication application) {
        this.application = application;
    }

    // job queue logger writing to logcat under the "JOBS" tag
    private CustomLogger createJobLogger() {
        return new CustomLogger() {

            // Returns true unconditionally, so the job queue treats debug logging as switched on.
            @Override public boolean isDebugEnabled() {
                return true;
            }

            @Override public void d(String text, Object... args) {
                // text is a String.format pattern filled from args, so a literal percent sign in a
                // message must be written as %%.
                Log.d("JOBS", String.format(text, args));
            }

            // Passes the throwable to Log.e so its stack trace appears in logcat after the
            // formatted message.
            @Override public void e(Throwable t, String text, Object... args) {
                Log.e("JOBS", String.format(text, args), t);
            }

            @Override public void e(String text, Object... args) {
                Log.e("JOBS", String.format(text, args));
            }

            @Override public void v(String text, Object... args) {
                Log.v("JOBS", String.format(text, args));
            }
        };
    }

    JobManager provideJobManager() {
        // With a load factor of 2 and at most five consumers, 6 waiting jobs call for 3 consumers
        // while 12 still get only 5. The injector hook routes each job through injectJob.
        Configuration configuration = new Configuration.Builder(application)
                .customLogger(createJobLogger())
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(5)//up to 5 consumers at a time
                .loadFactor(2)//2 jobs per consumer
                .consumerKeepAlive(120)//wait 2 minutes
                .injector(this::injectJob)
                .build();

        // Each call creates a separate JobManager with its own consumers.
        return new JobManager(configuration);
    }

    // calls the job's inject(CarerApplication) method by reflection
    private void injectJob(Job job) {
        try {
            // getMethod finds only public methods, including inherited ones, and matches parameter
            // types exactly. Each job class must therefore expose a public
            // inject(CarerApplication); one declared to take another type does not match.
            job.getClass().getMethod("inject", CarerApplication.class).invoke(job, application);
        } catch (NoSuchMethodException e) {
            // A job without that method fails here, with the NoSuchMethodException wrapped in an
            // unchecked RuntimeException that propagates out of the injector call.
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // InvocationTargetException carries whatever the job's own inject method threw; it is
            // wrapped, not unwrapped, so the original exception sits one cause deeper.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            // Raised when reflection is denied access to the method, and handled the same way as
            // the two cases above.
            throw new RuntimeException(e);
        }
    }

    Context provideApplicationContext() {
        // Returns the application itself, so anything injected with a Context gets the application
        // rather than an activity.
        return application;
    }

    /**
     * Each bind method returns its argument unchanged; its only effect is to expose a concrete
     * class under the type it returns, here AlarmNotification as NotificationHandler.
     */
    NotificationHandler bindADispatcher(AlarmNotification concreteJobDispatcher) {
        return concreteJobDispatcher;
    }

    /**
     * RemoteJobScheduler is the return type of seven bind methods here, each taking a different
     * scheduler class.
     */
    RemoteJobScheduler bindANotificationSink(AlarmByIdJobScheduler alarmByIdNotificationHandler) {
        return alarmByIdNotificationHandler;
    }

    /**
     * ParameterModel is the return type of sixteen bind methods, each passing through a value
     * factory or parameter type unchanged.
     */
    ParameterModel bindBCommand(AttachmentValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    RemoteJobScheduler bindBNotificationSink(SubscribedServiceJobScheduler subscribedServiceNotificationHandler) {
        return subscribedServiceNotificationHandler;
    }

    /**
     * The same pass-through as bindADispatcher, applied to MessageNotification.
     */
    NotificationHandler bindGDispatcher(MessageNotification concreteJobDispatcher) {
        return concreteJobDispatcher;
    }

    RemoteJobScheduler bindGNotificationSink(MessagesJobScheduler messagesNotificationHandler) {
        return messagesNotificationHandler;
    }

    ParameterModel bindDateParameter(DateValueFactory concreteParameterValue) {
        return concreteParameterValue;
    }

    ParameterModel bindDateTimeParameter(DateTimeParameterType dateTimeParameter) {
        return dateTimeParameter;
    }

    ParameterModel bindDurationParameter(DurationParameterType durationParameter) {
        return durationParameter;
    }

    ParameterModel bindECommand(ChoiceListValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    ParameterModel bindECommandSink(ChoiceParameterType choiceParameterType) {
        return choiceParameterType;
    }

    /**
     * Three methods expose the same NumberValueFactory as a ParameterModel under different names.
     */
    ParameterModel bindKAlternateSink(NumberValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    ParameterModel bindKCommand(NumberValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    ParameterModel bindKSink(NumberValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    ParameterModel bindNCommand(PersonPickerValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    ParameterModel bindQCommand(RoundNameValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    RemoteJobScheduler bindVNotificationSink(ProvidedServiceJobScheduler providedServiceNotificationHandler) {
        return providedServiceNotificationHandler;
    }

    ParameterModel bindVCommand(SignatureValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    RemoteJobScheduler bindXNotificationSink(RemoteServiceJobScheduler remoteServiceNotificationHandler) {
        return remoteServiceNotificationHandler;
    }

    ParameterModel bindYCommand(TextValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    ParameterModel bindHSink(TextParameterType textParameterType) {
        return textParameterType;
    }

    ParameterModel bindHCommand(MultiValueFactory concreteCommandSink) {
        return concreteCommandSink;
    }

    /**
     * Binds ParameterType itself to ParameterModel, alongside the specific parameter types above.
     */
    ParameterModel bindParameterModel(ParameterType parameterModel) {
        return parameterModel;
    }

    RemoteJobScheduler bindDNotificationSink(OutdatedTokenJobScheduler newTokenNotificationHandler) {
        return newTokenNotificationHandler;
    }

    RemoteJobScheduler bindZNotificationSink(PermissionsHandlerJobScheduler permissionsNotificationHandler) {
        return permissionsNotificationHandler;
    }

    /**
     * Returns EventBus.getDefault() each time, so every injection point gets whatever instance that call yields.
     */
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    Resources provideResources() {
        // Resources come from the application object, not from any activity.
        return application.getResources();
    }

    String provideDeviceId(Context context) {
        // Reads the ANDROID_ID secure setting through the given context's content resolver and
        // returns it as is; DeviceIdFactory then rejects a null result.
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Wraps the given context in the compat notification manager.
     */
    androidx.core.app.NotificationManagerCompat provideCompatNotificationManager(Context context) {
        return androidx.core.app.NotificationManagerCompat.from(context);
    }

    WorkManager provideWorkManager(Context context) {
        // WorkManager.getInstance is given the injected context rather than the application field.
        return WorkManager.getInstance(context);
    }

    FirebaseMessaging provideFirebaseMessaging() {
        // No context is passed; the instance comes from FirebaseMessaging.getInstance().
        return FirebaseMessaging.getInstance();
    }
}
