/*
 * Loads people linked to the session's current organisation unit, filtered by state, and returns
 * them sorted. Each finder narrows the shared PersonOrganisationUnitCollection, turns it into a
 * query builder, joins that onto the person query and sorts the results in place with the
 * ResultSorter. The id helpers run the admission-status lookup and extract ids from the result.
 */
package uk.co.elladex.carerapp.data.model.helper;

import sorting.ResultSorter;
import app.util.Session;

import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

public class RelatedModelLoader {
    private final PersonQuery repository;
    private final PersonOrganisationUnitCollection filterBuilder;
    private final Session sessionManager;
    private final ResultSorter resultDecorator;

    public RelatedModelLoader(PersonQuery repository,
                              PersonOrganisationUnitCollection filterBuilder,
                              Session sessionManager,
                              ResultSorter resultDecorator) {
        this.repository = repository;
        this.filterBuilder = filterBuilder;
        this.sessionManager = sessionManager;
        this.resultDecorator = resultDecorator;
    }

    public Integer[] getModelIdArray() throws SQLException {
        List ids = getModelIdList();
        Integer[] idArray = new Integer[ids.size()];

        return (Integer[]) ids.toArray(idArray);
    }

    public Collection findRelatedModels() throws SQLException {
        // The status filter is the fixed admission list in AdmissionStatuses.
        PersonOrganisationUnitCollection filter = filterBuilder.whereOrganisationUnitId(sessionManager.getOrganisationUnit().getId()).whereAnyState(AdmissionStatuses.admissionStatuses);
        // buildQueryBuilder resets filterBuilder's pending state, so the shared filter starts
        // clean on the next call.
        QueryBuilder builder = filter.buildQueryBuilder();
        // all() runs the join and clears the repository's pending clauses, so the join does not
        // carry into later queries.
        Collection<NourishModel<Object>> clients = repository.join(builder).all();
        // The cast relies on all() returning a List, which ORMLite's query does, and the sort
        // reorders that list in place.
        resultDecorator.sort((List) clients);

        return clients;
    }

    /**
     * Always uses the fixed admission-status lookup, not a caller-chosen filter.
     */
    public List getModelIdList() throws SQLException {
        Collection relatedModels = findRelatedModels();

        return repository.getModelIdsAsList(relatedModels);
    }

    public Collection findRelatedModelsWhere(String column, String value) throws SQLException {
        // A null value becomes an empty state array rather than a one-element array holding null.
        PersonOrganisationUnitCollection filter = filterBuilder.whereOrganisationUnitId(sessionManager.getOrganisationUnit().getId()).whereClientTypeAndState(column, value == null ? new String[0] : new String[]{value});
        QueryBuilder builder = filter.buildQueryBuilder();
        Collection<NourishModel<Object>> clients = repository.join(builder).all();
        resultDecorator.sort((List) clients);

        return clients;
    }

    /**
     * Callers pass any states. With no arguments, an empty array is passed to whereAnyState.
     */
    public Collection findRelatedModelsIn(String... statuses) throws SQLException {
        PersonOrganisationUnitCollection filter = filterBuilder.whereOrganisationUnitId(sessionManager.getOrganisationUnit().getId()).whereAnyState(statuses);
        QueryBuilder builder = filter.buildQueryBuilder();
        Collection<NourishModel<Object>> clients = repository.join(builder).all();
        resultDecorator.sort((List) clients);

        return clients;
    }
}
