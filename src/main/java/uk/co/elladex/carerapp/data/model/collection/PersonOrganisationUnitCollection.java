/*
 * Query collection for PersonOrganisationUnit link rows, with filters on person, organisation
 * unit, state and client type, and joins to Person rows by role. Filters either add a single
 * clause, or build several ORMLite clauses and merge them with and(n) or or(n), before passing the
 * combined clause to addWhereClause. The client-type filter first resolves a code name to an id
 * through the injected ClientTypeQuery. The joins add a role filter to the injected
 * PersonCollection and join its query builder.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.ClientType;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

public class PersonOrganisationUnitCollection extends BaseModelDao {


    /**
     * Injected Person query; joinCarer and joinClient add their role filters to this same instance
     * rather than to a fresh one.
     */
    private final PersonCollection personCollection;

    /**
     * Argument order is context, PersonCollection, listener, ClientTypeQuery, which is the order
     * the factory passes them in.
     */
    public PersonOrganisationUnitCollection(ModelContext connectionSource, PersonCollection personCollection, InteractionListener interactionListener,ClientTypeQuery clientTypeCollection) {
        super(connectionSource, interactionListener);

        this.personCollection = personCollection;

        this.clientTypeCollection=clientTypeCollection;
    }
    public PersonOrganisationUnitCollection wherePersonId(int personId) throws SQLException {
        addWhereClause(where().eq("person_id", personId));
        return this;
    }

    /**
     * Keeps the rows of the given person ids.
     */
    public PersonOrganisationUnitCollection wherePersonIds(int... personIds) throws SQLException {
        List<Integer> ids = new ArrayList<>(personIds.length);
        for (int personId : personIds) ids.add(personId);
        // The ints are boxed into a List first, because passing the int[] straight to in() would
        // bind the whole array as one argument.
        addWhereClause(where().in("person_id", ids));
        return this;
    }

    public PersonOrganisationUnitCollection whereNotPersonIds(int... personIds) throws SQLException {
        // An empty id list returns early, because and(0) has no clauses to combine; in that case
        // no person filter is added.
        if (personIds.length == 0) return this;
        Where<NourishModel<Object>, Integer> queryBuilder = where();
        for (int personId: personIds) queryBuilder.ne("person_id", personId);
        // Merges the preceding ne clauses, so ids 3 and 7 give person_id <> 3 AND person_id <> 7.
        queryBuilder.and(personIds.length);
        addWhereClause(queryBuilder);
        return this;
    }

    public PersonOrganisationUnitCollection whereAnyState(String... states) throws SQLException {
        Where<NourishModel<Object>, Integer> queryBuilder = where();
        for (String state: states) queryBuilder.eq("state", state);
        // One eq per state joined by OR, so states "a" and "b" give state = 'a' OR state = 'b'.
        queryBuilder.or(states.length);
        addWhereClause(queryBuilder);
        return this;
    }

    @Override
    protected Dao getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(PersonOrganisationUnit.class);
    }

    public PersonOrganisationUnit firstByPersonAndOrganisationUnit(Integer personId, Integer organisationUnitId) throws SQLException {
        // Both ids are unboxed into int parameters, so a null argument throws a
        // NullPointerException before any query is built.
        return (PersonOrganisationUnit) wherePersonId(personId).whereOrganisationUnitId(organisationUnitId).first();
    }

    /**
     * Used only to turn a client-type code name into its id in whereClientTypeAndState.
     */
    private  ClientTypeQuery clientTypeCollection;
    public PersonOrganisationUnitCollection whereClientTypeAndState(String clientTypeNCodeName, String... states) throws SQLException {
        Where<NourishModel<Object>, Integer> queryBuilder = where();
        Integer clientTypeId=null;
        // Without a code name, clientTypeId stays null and the query filters on state alone.
        if(clientTypeNCodeName !=null)
            clientTypeId=((ClientType) clientTypeCollection.filterByCodename(clientTypeNCodeName).first()).getId();
        // "admitted" also covers emergency admissions and onboarding
        if(states!=null && Arrays.asList(states).contains("admitted")) {
            List<String> expandedStates = new ArrayList<>(Arrays.asList(states));
            expandedStates.add("emergency_admission");
            expandedStates.add("onboarding");
            states=expandedStates.toArray(new String[0]);
        }
        // Both a code name and states give clientTypeId = id AND state IN states; for example
        // ("x", "admitted") expands to three states and is combined with x's id.
        if(states.length!=0 && clientTypeNCodeName!=null) {
            queryBuilder.eq("clientTypeId", clientTypeId).and().in("state",states);
        }
        else if(clientTypeNCodeName==null) {
            // Filters on the state list even when it is empty.
            queryBuilder.in("state",states);
        }
        else {
            // Reached when a code name is given but no states are, so only the client type is
            // matched.
            queryBuilder.eq("clientTypeId", clientTypeId);
        }
        addWhereClause(queryBuilder);
        return this;
    }

    public PersonOrganisationUnitCollection joinCarer() throws SQLException {
        // Builds the Person query with role carer and adds it as a join clause on this collection.
        addJoinClause(personCollection.whereRole("carer").buildQueryBuilder());
        return this;
    }


    public PersonOrganisationUnitCollection joinClient() throws SQLException {
        // Like joinCarer, but with role client, on the same injected PersonCollection.
        addJoinClause(personCollection.whereRole("client").buildQueryBuilder());
        return this;
    }

    public PersonOrganisationUnitCollection whereNotState(String... states) throws SQLException {
        Where<NourishModel<Object>, Integer> queryBuilder = where();
        for (String state: states)
            queryBuilder.ne("state", state);
        // Merges the ne clauses with AND, so states "a" and "b" give state <> 'a' AND state <>
        // 'b'.
        queryBuilder.and(states.length);
        addWhereClause(queryBuilder);
        return this;
    }

    public PersonOrganisationUnitCollection whereOrganisationUnitId(int organisationUnitId) throws SQLException {
        // Compares the organisationUnit_id foreign-key column, not a property name.
        addWhereClause(where().eq("organisationUnit_id", organisationUnitId));
        return this;
    }
}
