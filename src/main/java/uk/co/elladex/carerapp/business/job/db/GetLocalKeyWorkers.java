/*
 * Loads the people whose ids are listed as key workers of the given PersonOrganisationUnit. It
 * orders them by name and passes them to onDataReceived.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.collection.PersonCollection;

public class GetLocalKeyWorkers extends GetLocalDataAbstractJob {

    @Inject
    PersonCollection personCollection;

    private final PersonOrganisationUnit personOrganisationUnit;

    public GetLocalKeyWorkers(PersonOrganisationUnit personOrganisationUnit) {

        // Job id, group and single-instance key are all one fixed string, so a request for another
        // unit is not queued while one is already waiting.
        super("key-workers", new Params(JobPriorities.LOCAL_DATA).groupBy("key-workers")
                                                        .singleInstanceBy("key-workers")
                                                        .addTags("key-workers")
        );

        this.personOrganisationUnit = personOrganisationUnit;
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalKeyWorkers(this);
    }

    @Override
    public void onRun() throws Throwable {

        // Key-worker ids are read at run time, so changes made to the unit object after
        // construction are seen.
        onDataReceived(this.personCollection.whereIds(this.personOrganisationUnit.getKeyWorkerIds())
                             .orderByName(true)
                             .all());
    }
}
