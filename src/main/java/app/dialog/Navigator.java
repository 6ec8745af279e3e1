package app.dialog;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Provider;

import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.business.ServicesSyncOperation;
import uk.co.elladex.carerapp.data.model.Interaction;

/**
 * Fetches the services an interaction refers to from the backend again, on the job queue, and
 * reports back once they are stored.
 */
public class Navigator {

    private final JobManager jobManager;
    private final Provider<ServicesSyncOperation> operationProvider;

    public Navigator(JobManager jobManager, Provider<ServicesSyncOperation> operationProvider) {
        this.jobManager = jobManager;
        this.operationProvider = operationProvider;
    }

    /**
     * Each call queues an operation of its own. A kind of service the interaction lacks gets id 0,
     * which the operation skips.
     *
     * @param onRefreshed Runs on the main thread after the services are saved
     */
    public void refreshServices(Interaction interaction, Runnable onRefreshed) {
        int serviceId = interaction.getService() != null ? interaction.getService().getId() : 0;
        int providedServiceId = interaction.getProvidedService() != null
                ? interaction.getProvidedService().getId() : 0;
        int subscribedServiceId = interaction.getSubscribedService() != null
                ? interaction.getSubscribedService().getId() : 0;

        ServicesSyncOperation operation = operationProvider.get();
        operation.configure(interaction.getClient().getId(), serviceId, providedServiceId,
                subscribedServiceId, new JobCallback() {
                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onResult(Object result) {
                        onRefreshed.run();
                    }
                });
        jobManager.addJobInBackground(new AsyncJob(operation));
    }
}
