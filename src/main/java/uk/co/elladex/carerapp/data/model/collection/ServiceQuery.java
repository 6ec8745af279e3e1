/*
 * Finds the ids of Service rows whose serialized serviceSpecification names a given instance type,
 * then narrows them in memory. queryByInstanceType runs a raw LIKE query, and
 * filterByInstanceState keeps only services whose state is among the given states. The subtype
 * variant also keeps only services that pass containsSubType, and what remains goes to
 * getModelIdsAsList. getIdsForInstance feeds an instance's type, subtype and related states into
 * that chain.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import app.analytics.InteractionListener;
import arrays.ArrayMatcher;
import org.apache.commons.collections4.CollectionUtils;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.Service;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class ServiceQuery extends BaseModelDao {

    public ServiceQuery(ModelContext context, InteractionListener interactionListener) {
        super(context, interactionListener);
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Service.class);
    }

    public List getIdsByInstanceTypeAndSubType(String instanceType, final String subType, final String... instanceStates) throws SQLException {
        List listOfModels = (List) queryByInstanceType(instanceType);
        filterByInstanceState(listOfModels, instanceStates);
        // CollectionUtils.filter removes non-matching elements from listOfModels in place, so the
        // state filter runs first and the subtype filter then works on the same, already shortened
        // list.
        CollectionUtils.filter(listOfModels, instance -> containsSubType(subType, (Service) instance));
        return this.getModelIdsAsList(listOfModels);
    }

    public List<Integer> getIdsByInstanceType(String instanceType, String... instanceStates) throws SQLException {
        List listOfModels = (List) queryByInstanceType(instanceType);
        filterByInstanceState(listOfModels, instanceStates);
        return this.getModelIdsAsList(listOfModels);
    }

    private List queryByInstanceType(String instanceType) throws SQLException {
        // Matches the instance type inside the serialized service specification
        String connditionString = "serviceSpecification LIKE ?";
        String query = "SELECT _id, serviceSpecification FROM service WHERE " + connditionString;
        // The type goes into the bound parameter rather than the SQL text, wrapped as
        // %"instanceType":"<type>"% so that it matches that exact JSON pair anywhere in the
        // column. For type visit the pattern is %"instanceType":"visit"%. Only _id and
        // serviceSpecification are selected, so the mapped Services carry only those two columns.
        List<Service> listOfModels = getDao().queryRaw(query, getDao().getRawRowMapper(),
                "%\"instanceType\":\"" + instanceType + "\"%").getResults();
        return listOfModels;
    }

    private static boolean containsSubType(String subType, Service instance) {
        return instance.getInstanceSubType().contains(subType);
    }

    private void filterByInstanceState(List listOfModels, final String[] instanceStates) {
        CollectionUtils.filter(listOfModels, instance -> matchesInstanceState(instanceStates, (Service) instance));
    }

    private static boolean matchesInstanceState(String[] instanceStates, Service instance ) {
        return ArrayMatcher.contains(instanceStates, instance.getInstanceState());
    }

    /**
     * A null instance makes this throw NullPointerException before any query runs.
     */
    public List getIdsForInstance(NourishInstance instance) throws SQLException {
        return getIdsByInstanceTypeAndSubType(
                instance.getInstanceType(),
                instance.getSubType(),
                instance.getRelatedStates()
        );
    }
}
