/*
 * Adds batch writes and chainable filter helpers on top of NourishQueryBuilder for models keyed by
 * Integer. Each collection write runs inside the DAO's callBatchTasks, and each model writes
 * itself through its own create, createIfNotExist, update or save. Any failure that reaches the
 * batch is logged, sent to analytics with the whole collection and rethrown unchecked. Filter
 * methods only add conditions or joins to the inherited pending query and return this, so they are
 * chained before a terminal call such as all(). In a batch save, an Alarm whose save fails queues
 * a forced remote interaction fetch and is saved a second time.
 */
package uk.co.elladex.carerapp.data.model.helper;

import android.util.Log;

import app.analytics.InteractionListener;

import app.util.ModelContext;

import com.birbit.android.jobqueue.JobManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDeepLinkInteractionJob;
import uk.co.elladex.carerapp.data.model.Alarm;

public abstract class BaseModelDao<T extends NourishModel> extends NourishQueryBuilder<T, Integer> {

    protected final InteractionListener analytics;

    /**
     * Set only by the three-argument constructor and used only by recoverMissingInteraction, so a
     * DAO that may save Alarm collections needs that constructor.
     */
    protected JobManager jobManager;

    public BaseModelDao(ModelContext helper, InteractionListener analytics) {
        super(helper);
        this.analytics = analytics;
    }

    public BaseModelDao(ModelContext helper, InteractionListener analytics, JobManager jobManager) {
        super(helper);
        this.analytics = analytics;
        this.jobManager = jobManager;
    }

    /**
     * Queues a forced fetch of the alarm's interaction, then saves the alarm again.
     */
    private void recoverMissingInteraction(NourishModel model) {
        GetRemoteDeepLinkInteractionJob job = new GetRemoteDeepLinkInteractionJob();
        // The cast holds because handleSaveFailure calls this only for Alarm instances.
        job.setId(((Alarm) model).getInteraction().getId());

        job.forceRun();
        jobManager.addJob(job);

        try {
            // The retry always saves related models, whatever flag the batch used. A failure here
            // escapes saveAll's catch block, so the surrounding save(Collection, boolean) logs it
            // again and rethrows it.
            save(model, true);
        } catch (Exception e) {
            Log.e("SQL missing interaction", model.toString());
            analytics.trackEvent("SQL missing interaction" + model.toString());

            throw new RuntimeException(e);
        }
    }

    /**
     * Always returns true, because the Boolean exists only as the callBatchTasks result. A failing
     * model must throw to stop the batch.
     */
    private static Boolean createAll(Collection<? extends NourishModel> models, boolean shouldSaveRelated) {
        for (NourishModel model : models) {
            model.create(shouldSaveRelated);
        }

        return true;
    }

    private static Boolean createIfNotExistAll(Collection<? extends NourishModel> models,
                                               boolean shouldSaveRelated) {
        for (NourishModel model : models) {
            model.createIfNotExist(shouldSaveRelated);
        }

        return true;
    }

    /**
     * Unlike createAll and updateAll, this catches each model's failure. A failing non-Alarm model
     * is dropped and the loop moves on, while a failing Alarm goes through recovery.
     */
    private Boolean saveAll(Collection<T> models, boolean shouldSaveRelated) {
        for (NourishModel model : models) {
            try {
                save(model, shouldSaveRelated);
            } catch (Exception e) {
                handleSaveFailure(model);
            }
        }

        return true;
    }

    private static Boolean updateAll(Collection<? extends NourishModel> models, boolean shouldSaveRelated) {
        for (NourishModel model : models) {
            model.update(shouldSaveRelated);
        }

        return true;
    }

    private void handleSaveFailure(NourishModel model) {
        if (model instanceof Alarm) {
            recoverMissingInteraction(model);
        }
    }

    /**
     * Runs all(), so any pending clauses narrow the ids and are then cleared.
     */
    public Integer[] allIds() throws SQLException {
        List<Integer> ids = allIdsAsList();
        Integer[] idArray = new Integer[ids.size()];

        return ids.toArray(idArray);
    }

    public List<Integer> allIdsAsList() throws SQLException {
        Collection<T> allModels = all();

        return getModelIdsAsList(allModels);
    }

    /**
     * Issues one idExists query per id. Result order follows the set's iteration order, and an
     * empty set gives an empty list.
     */
    public List<Integer> checkWhichIdsExist(Set<Integer> idsToCheck) throws SQLException {
        List<Integer> existingIds = new ArrayList<>();
        Dao<T, Integer> dao = getDao();

        for (Integer id : idsToCheck) {
            if (dao.idExists(id)) {
                existingIds.add(id);
            }
        }

        return existingIds;
    }

    /**
     * Returns true or throws. createAll never returns false, so callers cannot get false from this
     * path.
     */
    public boolean create(Collection<T> models, boolean shouldSaveRelated) {
        try {
            return getDao().callBatchTasks(() -> createAll(models, shouldSaveRelated));
        } catch (Exception e) {
            Log.e("SQL create error", models.toString());
            analytics.trackEvent("SQL create error" + models.toString());

            throw new RuntimeException(e);
        }
    }

    public boolean createIfNotExist(Collection<T> models,
                                    boolean shouldSaveRelated) {
        try {
            return getDao().callBatchTasks(() ->
                    createIfNotExistAll(models, shouldSaveRelated));
        } catch (Exception e) {
            Log.e("SQL createINE error", models.toString());
            analytics.trackEvent("SQL createINE error" + models.toString());

            throw new RuntimeException(e);
        }
    }

    /**
     * where() adds the isNull condition to the shared Where, and addWhereClause only counts it so
     * it is ANDed with any other conditions at run time.
     */
    public BaseModelDao<T> excludeDeleted() throws SQLException {
        addWhereClause(where().isNull("deletedAt"));

        return this;
    }

    public List<Integer> getModelIdsAsList(Collection<T> models) {
        List<Integer> ids = new ArrayList<>(models.size());

        for (T model : models) {
            ids.add(model.getId());
        }

        return ids;
    }

    public BaseModelDao<T> join(QueryBuilder joinClause) throws SQLException {
        addJoinClause(joinClause);
        return this;
    }

    public BaseModelDao<T> leftJoin(QueryBuilder joinQuery) throws SQLException {
        addLeftJoinClause(joinQuery);
        return this;
    }

    /**
     * Saves one model directly with no batch and no error handling, and the model's own save
     * result is returned.
     */
    public boolean save(NourishModel model, boolean shouldSaveRelated) {
        return model.save(shouldSaveRelated);
    }

    /**
     * Defaults to not saving related models.
     */
    public boolean save(Collection<T> models) {
        return save(models, false);
    }

    public boolean save(Collection<T> models, boolean shouldSaveRelated) {
        try {
            return getDao().callBatchTasks(() -> saveAll(models, shouldSaveRelated));
        } catch (Exception e) {
            Log.e("SQL save error", models.toString());
            analytics.trackEvent("SQL save error" + models.toString());

            throw new RuntimeException(e);
        }
    }

    public boolean update(Collection<T> models, boolean shouldSaveRelated) {
        try {
            return getDao().callBatchTasks(() -> updateAll(models, shouldSaveRelated));
        } catch (Exception e) {
            Log.e("SQL update error", models.toString());
            analytics.trackEvent("SQL update error" + models.toString());

            throw new RuntimeException(e);
        }
    }

    /**
     * First runs all() with any pending clauses to collect matching ids, which also clears those
     * clauses. It then sets the column only on rows with those ids. For example, after
     * whereIds([3, 5]), rows 3 and 5 get the value and the returned count is the number of rows
     * changed. With no pending clauses, every row is targeted.
     */
    public int updateColumnValue(String columnName, Object value) throws SQLException {
        UpdateBuilder<T, Integer> builder = getDao().updateBuilder();
        Collection<T> models = all();
        List<Integer> modelIds = getModelIdsAsList(models);

        builder.where().in("_id", modelIds);
        builder.updateColumnValue(columnName, value);

        return builder.update();
    }

    public BaseModelDao<T> whereId(int modelId) throws SQLException {
        addWhereClause(where().eq("_id", modelId));
        return this;
    }

    public BaseModelDao<T> whereIds(List<Integer> ids) throws SQLException {
        addWhereClause(where().in("_id", ids));
        return this;
    }

    /**
     * The comparison is inclusive, so rows whose pendingAt equals the given date also match.
     */
    public BaseModelDao<T> wherePendingAtLessEquals(Date pendingAt) throws SQLException {
        addWhereClause(where().le("pendingAt", pendingAt));
        return this;
    }

    public BaseModelDao<T> whereUUID(String uuid) throws SQLException {
        addWhereClause(where().eq("uuid", uuid));
        return this;
    }
}
