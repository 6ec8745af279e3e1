/*
 * Looks up a client's Target rows and maps odd results to a NotActiveTarget. Each finder first
 * adds a client_id condition through forClient and a condition on the type column, then fetches.
 * findActiveTarget takes the first row, while findTargetByType reads all rows and picks one by
 * substring. Exceptions go to analytics rather than being thrown.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;

import app.analytics.InteractionListener;
import org.apache.commons.collections4.CollectionUtils;
import app.forms.StringUtils;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.targets.ActiveTargetType;
import uk.co.elladex.carerapp.data.model.targets.NotActiveTarget;
import uk.co.elladex.carerapp.data.model.targets.Target;
import uk.co.elladex.carerapp.data.model.targets.TypedTargetType;
import app.util.ModelContext;

public class TargetQuery extends BaseModelDao<Target> {

  private final Gson gson;

  public TargetQuery(ModelContext modelContext,
      Gson gson,
      InteractionListener analytics) {
    super(modelContext, analytics);
    this.gson = gson;
  }

  @Override
  protected Dao<Target, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(Target.class);
  }

  public Target findActiveTarget(int client_id) {
    Target target = null;
    try {
      forClient(client_id);
      addWhereClause(where().eq("type", ActiveTargetType.class.getSimpleName()));
      target = first();
      // A found row with a null or empty getType is replaced by a NotActiveTarget; when there is
      // no row, or after an exception, null is returned.
      if (target != null && StringUtils.isNullOrEmpty(target.getType())) {
        return new NotActiveTarget();
      }
    } catch (Exception e) {
      analytics.recordException(e);
    }

    return target;
  }

  public Target findTargetByType(int client_id, String type) {
    try {
      forClient(client_id);
      addWhereClause(where().eq("type", TypedTargetType.class.getSimpleName()));

      // all runs the query once here, and the loop below reads the same rows.
      Collection<Target> targets = all();
      // No rows gives null, while rows that fail the substring test below, or an exception, give a
      // NotActiveTarget.
      if (CollectionUtils.isEmpty(targets)) {
        return null;
      }

      for (Target target : targets) {
        // This is a substring test: a type of Care matches a getType of DailyCare. A null getType
        // throws, is caught below, and yields a NotActiveTarget.
        if (target.getType().contains(type)) {
          return target;
        }
      }

    } catch (Exception e) {
      analytics.recordException(e);
    }

    return new NotActiveTarget();
  }

  public TargetQuery forClient(int client_id) throws SQLException {
    addWhereClause(where().eq("client_id", client_id));
    return this;
  }
}
