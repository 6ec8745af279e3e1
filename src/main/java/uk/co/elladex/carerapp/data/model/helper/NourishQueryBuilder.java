/*
 * Gathers one pending ORMLite query per instance, made of where conditions, inner and left joins,
 * ordering, grouping and limits, and runs it through a terminal method. Chainable calls edit a
 * lazily created QueryBuilder and a single shared Where. addWhereClause counts the conditions so
 * mergeWhereClauses can AND them just before execution. Every terminal method applies the clauses,
 * runs the query and then resets the state, so each chain serves exactly one query. The helper is
 * kept in a static field, so each construction replaces it for every instance.
 */
package uk.co.elladex.carerapp.data.model.helper;

import org.apache.commons.collections4.CollectionUtils;
import app.util.ModelContext;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


public abstract class NourishQueryBuilder<T extends NourishModel, ID> {

    protected static transient ModelContext dataBaseHelper;

    private transient QueryBuilder<T, ID> queryBuilder;
    private transient Where<T, ID> where;
    /**
     * Counts conditions added on the shared Where. mergeWhereClauses uses this count to decide
     * whether the conditions must be ANDed.
     */
    private transient int numberOfWhereClauses = 0;

    /**
     * Held in sets, so adding the same builder object twice applies that join only once.
     */
    private transient Set<QueryBuilder> joinClauses = new HashSet<>();
    private transient Set<QueryBuilder> leftJoinClauses = new HashSet<>();

    public NourishQueryBuilder(ModelContext helper) {
        super();
        dataBaseHelper = helper;
    }

    public NourishQueryBuilder() {
    }

    /**
     * Clean after getting the query results
     */
    private void resetState() {
        clearJoinClauses();
        resetQuery();
    }

    private void clearJoinClauses() {
        joinClauses.clear();
        leftJoinClauses.clear();
    }

    /**
     * Nulling where makes the next where() call build a new Where from the fresh builder, so old
     * conditions do not leak into the next query.
     */
    private void resetQuery() {
        numberOfWhereClauses = 0;
        if (where != null) {
            where = null;
        }
        if (queryBuilder != null) {
            queryBuilder.reset();
        }
        queryBuilder = getQueryBuilder();
    }

    private QueryBuilder ensureQueryBuilder() {
        if (queryBuilder == null) {
            queryBuilder = getQueryBuilder();
        }

        return queryBuilder;
    }

    private void applyClauses() throws SQLException {
        mergeWhereClauses();
        applyJoins();
    }

    /**
     * Inner joins are applied first, then left joins, both on the pending builder.
     */
    private void applyJoins() throws SQLException {
        if (CollectionUtils.isNotEmpty(joinClauses)) {
            for (QueryBuilder joinQuery : joinClauses) {
                ensureQueryBuilder().join(joinQuery);
            }
        }
        if (CollectionUtils.isNotEmpty(leftJoinClauses)) {
            for (QueryBuilder joinQuery : leftJoinClauses) {
                ensureQueryBuilder().leftJoin(joinQuery);
            }
        }
    }

    /**
     * Copies only inner joins onto the given builder. Left joins are not carried over.
     */
    private void applyJoinsTo(QueryBuilder builder) throws SQLException {
        for (QueryBuilder joinClause : joinClauses) {
            builder.join(joinClause);
        }
    }

    protected void addJoinClause(QueryBuilder joinClause) {
        joinClauses.add(joinClause);
    }

    protected void addLeftJoinClause(QueryBuilder joinQuery) {
        leftJoinClauses.add(joinQuery);
    }

    /**
     * The argument itself is not stored. The condition must already have been built from where(),
     * so that it lives on the shared Where that later gets merged.
     */
    protected void addWhereClause(Where<T, ID> whereClause) {
        numberOfWhereClauses++;
    }

    public Collection<T> all() throws SQLException {
        applyClauses();

        Collection<T> results = ensureQueryBuilder().query();
        resetState();

        return results;
    }

    /**
     * Returns a separate builder taken fresh from the DAO, which can be used as a join target.
     * Clauses are first merged on the pending builder, then the shared Where is set on the new
     * builder and the inner joins are re-added, and only after that is the pending state reset.
     */
    public QueryBuilder<T, ID> buildQueryBuilder() throws SQLException {
        QueryBuilder<T, ID> definedQueryBuilder = getQueryBuilder();
        applyClauses();

        if (numberOfWhereClauses > 0) {
            definedQueryBuilder.setWhere(where());
        }

        if (joinClauses.size() > 0) {
            applyJoinsTo(definedQueryBuilder);
        }

        resetState();

        return definedQueryBuilder;
    }

    public long count() throws SQLException {
        applyClauses();

        long count = ensureQueryBuilder().countOf();
        resetState();

        return count;
    }

    /**
     * Uses the merged shared Where as the delete filter and returns true when at least one row was
     * removed.
     */
    public boolean delete() throws SQLException {
        DeleteBuilder<T, ID> builder = getDao().deleteBuilder();

        applyClauses();
        builder.setWhere(where);

        int deletionCount = builder.delete();

        resetState();

        return (deletionCount > 0);
    }

    public NourishQueryBuilder distinct() {
        ensureQueryBuilder().distinct();
        return this;
    }

    protected abstract Dao<T, ID> getDao() throws SQLException;

    public T first() throws SQLException {
        applyClauses();

        // ORMLite's queryForFirst gives null when no row matches.
        T result = (T) ensureQueryBuilder().queryForFirst();
        resetState();

        return result;
    }

    /**
     * Each call returns a new builder from the DAO. SQLException is rethrown unchecked so that
     * chainable methods need no throws clause.
     */
    public QueryBuilder<T, ID> getQueryBuilder() {
        try {
            return getDao().queryBuilder();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public NourishQueryBuilder groupBy(String columnName) {
        ensureQueryBuilder().groupBy(columnName);
        return this;
    }

    public NourishQueryBuilder limit(Long limit) {
        ensureQueryBuilder().limit(limit);
        return this;
    }

    /**
     * With one condition, the shared Where is set on the builder directly. With more, and(n) joins
     * the last n conditions into a single AND. For example, whereId(4) followed by
     * excludeDeleted() gives a count of 2, so and(2) yields _id = 4 AND deletedAt IS NULL.
     */
    protected void mergeWhereClauses() throws SQLException {
        if (numberOfWhereClauses != 0) {
            if (numberOfWhereClauses == 1) {
                ensureQueryBuilder().setWhere(where());
            } else {
                where().and(numberOfWhereClauses);
            }
        }
    }

    public NourishQueryBuilder orderBy(String columnName, boolean isAscending) {
        ensureQueryBuilder().orderBy(columnName, isAscending);
        return this;
    }

    public NourishQueryBuilder orderByRaw(String columnName) {
        ensureQueryBuilder().orderByRaw(columnName);
        return this;
    }

    public List<String[]> queryRaw() throws Exception {
        applyClauses();

        // State is reset before the rows are read, and the raw results are read in full and closed
        // here so callers get a plain list.
        GenericRawResults<String[]> queryResult = ensureQueryBuilder().queryRaw();
        resetState();

        List<String[]> results = queryResult.getResults();
        queryResult.close();

        return results;
    }

    public NourishQueryBuilder selectRaw(String... columns) {
        ensureQueryBuilder().selectRaw(columns);
        return this;
    }

    /**
     * Created once per query, so every condition in a chain lands on the same Where until
     * resetQuery clears it.
     */
    protected Where<T, ID> where() {
        if (where != null) {
            return where;
        }

        where = ensureQueryBuilder().where();

        return where;
    }
}
