/*
 * Counts alarms still open for clients admitted to the current session's organisation unit and
 * passes the number to onDataReceived. buildInteractionQbForAdmittedClientsInOrgUnit nests three
 * query builders, each joined into the next. They select unit memberships in an admitted,
 * onboarding or emergency admission state, then people with the client role, then interactions of
 * that unit. onRun joins unclosed alarms onto that chain and counts them.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.util.Session;

import com.birbit.android.jobqueue.Params;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;

public class GetOpenedAlarmsJob extends GetLocalDataAbstractJob {

    AlarmCollection alarmCollection;
    PersonCollection personCollection;
    PersonOrganisationUnitCollection personOrganisationUnitCollection;
    InteractionQuery interactionCollection;
    Session session;

    public GetOpenedAlarmsJob(String callbackId) {
        // Grouped to run one at a time, and singleInstanceBy keeps at most one waiting copy, so
        // repeated refresh requests collapse into one.
        super(callbackId, new Params(JobPriorities.PRIORITY)
                .groupBy("db-opened-alarms")
                .singleInstanceBy("db-opened-alarms")
                .addTags("alarms"));
    }

    @Override
    public void inject(CarerApplication application) {
        super.inject(application);
        application.getServiceComponent().handleGetOpenedAlarmsJob(this);
    }

    private QueryBuilder buildInteractionQbForAdmittedClientsInOrgUnit() throws SQLException {
        // Requires a session with an organisation unit, which onRun checks before calling this.
        int organisationUnitId = session.getOrganisationUnit().getId();
        // All admitted clients (pou.state)
        QueryBuilder<NourishModel<Object>, Integer> admittedClients = personOrganisationUnitCollection
                .whereOrganisationUnitId(organisationUnitId)
                .whereAnyState("admitted", "onboarding", "emergency_admission")
                .buildQueryBuilder();
        // ...only clients role=client
        QueryBuilder<NourishModel<Object>, Integer> admittedConfirmedClients = personCollection
                .whereRole("client")
                .join(admittedClients)
                .buildQueryBuilder();
        // Only interactions of service org_unit
        return interactionCollection
                .forOrganisationUnit(organisationUnitId)
                .join(admittedConfirmedClients)
                .buildQueryBuilder();
    }

    @Override
    public void onRun() throws Throwable {

        // Without a session or unit the job ends without calling onDataReceived, so no count is
        // delivered.
        if(session==null||session.getOrganisationUnit() == null){
            return;
        }
        // All confirmed admitted clients...
        QueryBuilder<NourishModel, Integer> clientsQb = buildInteractionQbForAdmittedClientsInOrgUnit();

        // Alarms that are not closed
        long count = alarmCollection
                .whereClosed(false)
                .join(clientsQb)
                .count();

        onDataReceived(count);
    }
}
