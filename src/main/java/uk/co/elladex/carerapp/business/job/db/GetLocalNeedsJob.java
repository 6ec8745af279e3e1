/*
 * Loads a client's non-archived needs that are linked to one provided service through a
 * need-provided-service row without a deletedAt value. It builds both filters with ORMLite
 * QueryBuilder and Where objects and joins them. It then attaches each need's non-archived risk
 * assessments before delivering the list.
 */
package uk.co.elladex.carerapp.business.job.db;

import com.birbit.android.jobqueue.Params;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import network.callback.JobPriorities;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.collection.NeedProvidedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.data.model.collection.RiskAssessmentQuery;

public class GetLocalNeedsJob extends GetLocalDataAbstractJob {

    @Inject
    NeedQuery needCollection;

    @Inject
    NeedProvidedServiceQuery needProvidedServiceCollection;

    @Inject
    RiskAssessmentQuery riskAssessmentCollection;

    private final int clientId;
    private final int providedServiceId;

    /**
     * Fixed single-instance key: a second load for another client or service is not queued while
     * one waits.
     */
    public GetLocalNeedsJob(String id, int clientId, int providedServiceId) {

        super(id, new Params(JobPriorities.LOCAL_DATA).groupBy("db-needs")
                                             .singleInstanceBy("db-needs")
                                             .addTags("needs")
        );

        this.clientId = clientId;
        this.providedServiceId = providedServiceId;
    }

    /**
     * Runs one risk-assessment query per need and sets the result on the need objects in place.
     * That is why it must run before onDataReceived.
     */
    private void setRiskAssessments(Collection<Need> needs) throws SQLException {
        for (Need need : needs) {
            need.setRiskAssessments((Collection) this.riskAssessmentCollection.whereNeedId(need.getId())
                                                                 .whereArchived(false)
                                                                 .all());
        }
    }

    @Override
    public void inject(CarerApplication carerApplication) {
        super.inject(carerApplication);

        carerApplication.getServiceComponent().handleGetLocalNeedsJob(this);
    }

    @Override
    public void onRun() throws Throwable {

        // Link-table filter: providedService_id equals the given id AND deletedAt IS NULL.
        // ORMLite's and() joins the clauses on either side of it.
        QueryBuilder needProvidedServiceQueryBuilder = this.needProvidedServiceCollection.getQueryBuilder();

        Where whereNeedProvidedService = needProvidedServiceQueryBuilder.where();

        whereNeedProvidedService.eq("providedService_id",
                this.providedServiceId
        );
        whereNeedProvidedService.and();
        whereNeedProvidedService.isNull("deletedAt");

        needProvidedServiceQueryBuilder.setWhere(whereNeedProvidedService);

        // Need filter: client_id equals the client and archived is false.
        QueryBuilder needsQueryBuilder = this.needCollection.getQueryBuilder();

        Where whereNeed = needsQueryBuilder.where();
        whereNeed.eq("client_id", this.clientId);
        whereNeed.and();
        whereNeed.eq("archived", false);

        needsQueryBuilder.setWhere(whereNeed);

        // ORMLite join is an inner join, so only needs with a matching link row are returned.
        needsQueryBuilder.join(needProvidedServiceQueryBuilder);

        List<Need> needs = needsQueryBuilder.query();

        setRiskAssessments(needs);

        onDataReceived(needs);

    }
}
