/*
 * Query collection for ProvidedService rows. Its all() and first() call excludeDeleted before
 * running the inherited query, and its orderings refer to a table named service, which must be
 * joined first.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ProvidedServiceCollection extends BaseModelDao {
    public ProvidedServiceCollection(ModelContext connectionSource, InteractionListener interactionListener) {
        super(connectionSource, interactionListener);
    }

    public ProvidedServiceCollection whereOrganisationUnitId(int organisationUnitId) throws SQLException {
        // Uses the camel-case column organisationUnitId, unlike the organisationUnit_id column
        // used for person links.
        addWhereClause(where().eq("organisationUnitId", organisationUnitId));
        return this;
    }

    public ProvidedServiceCollection whereServiceIdIn(List serviceIds) throws SQLException {
        // Builds an IN clause over the given service_id values.
        addWhereClause(where().in("service_id", serviceIds));
        return this;
    }

    @Override
    public Collection all() throws SQLException {
        // Runs just before the query so that the exclusion applies after every filter the caller
        // has chained.
        excludeDeleted();
        return super.all();
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(ProvidedService.class);
    }

    @Override
    public ProvidedService first() throws SQLException {
        // Same exclusion as in all(); the cast is needed because the base first() is declared on a
        // raw type.
        excludeDeleted();
        return (ProvidedService) super.first();
    }

    @Override
    public ProvidedServiceCollection join(QueryBuilder queryBuilder) throws SQLException {
        super.join(queryBuilder);
        return this;
    }

    public NourishQueryBuilder orderByBespokeInteractionsCount() {
        // Expands to bespokeInteractionsCount DESC, service.name ASC, so the highest counts come
        // first and ties are ordered by service name.
        return orderByRaw(String.format("%s DESC, service.name ASC", "bespokeInteractionsCount"));
    }

    public NourishQueryBuilder orderByServiceName() {
        // Refers to service.name, so the query fails unless a table named service is part of it.
        return orderByRaw("service.name ASC");
    }

    public ProvidedServiceCollection whereBespokeInteractionsPositive() throws SQLException {
        // Keeps rows whose count is strictly greater than zero.
        addWhereClause(where().gt("bespokeInteractionsCount", 0));
        return this;
    }

    public ProvidedServiceCollection whereCodename(String codename) throws SQLException {
        addWhereClause(where().eq("codename", codename));
        return this;
    }
}
