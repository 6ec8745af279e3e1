/*
 * Loads interactions with the given ids, restricted to one organisation unit and not deleted, with
 * a client filter when the client id is above zero. Results are ordered by start time. A null or
 * empty id list delivers an empty list without running the query.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import network.callback.JobPriorities;
import app.util.Session;
import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ResponsiblePersonQuery;

/**
 * Get interactions with given interactionIds and filtered by clientId and organisationUnitId arguments.
 */
public class GetLocalNourishInstanceInteractionsJob extends GetLocalDataAbstractJob {

    @Inject
    InteractionQuery interactionCollection;

    @Inject
    ResponsiblePersonQuery responsiblePersonCollection;

    @Inject
    Session session;

    private final int organisationUnitId;
    private final int clientId;
    private final int nourishInstanceId;
    /**
     * The id list decides which interactions are returned; null and empty are treated alike.
     */
    private final List<Integer> interactionIds;


    public GetLocalNourishInstanceInteractionsJob(
            String id,
            int organisationUnitId,
            int clientId,
            int nourishInstanceId,
            List<Integer> interactionIds
    ) {

        super(id, new Params(JobPriorities.LOCAL_DATA)
                              .groupBy("db-interactions")
                              .singleInstanceBy(createSingleInstanceBy(organisationUnitId,
                                      clientId,
                                      nourishInstanceId
                              ))
                              .addTags("interactions")
        );
        this.organisationUnitId = organisationUnitId;
        this.clientId = clientId;
        // Used only in the single-instance key, not in the query.
        this.nourishInstanceId = nourishInstanceId;
        this.interactionIds = interactionIds;
    }

    /**
     * Organisation unit 5, client 12 and instance 7 give "db-interactions-instance-5-12-7". The
     * prefix keeps it apart from the other interaction keys in the shared "db-interactions" group.
     */
    private static String createSingleInstanceBy(
            int organisationUnitId, int clientId, int nourishInstanceId
    ) {

        return String.format("db-interactions-instance-%d-%d-%d",
                organisationUnitId,
                clientId,
                nourishInstanceId
        );
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);
        carerApplication.getServiceComponent().handleGetLocalNourishInstanceInteractionsJob(this);
    }

    @Override
    public void onRun() throws Throwable {
        // These filters are added to the injected query even when the early return below skips
        // running it.
        interactionCollection.forOrganisationUnit(organisationUnitId).notDeleted();
        if (clientId > 0) interactionCollection.forClient(clientId);
        // CollectionUtils.isEmpty is true for null as well as empty, so whereIds is never reached
        // without ids.
        if (CollectionUtils.isEmpty(interactionIds)) {
            onDataReceived(new ArrayList<>());
            return;
        }
        interactionCollection.whereIds(interactionIds);
        onDataReceived(interactionCollection.orderByStartTime(true).all());
    }
}
