/*
 * Builds filtered and ordered queries over Interaction rows, using the DAO from the shared
 * database helper. Filter methods add conditions through addWhereClause and return this, so they
 * chain. The order methods return the base builder type and so end a chain. filterByDateRange and
 * onDate widen dates to whole days and then delegate to filterActiveBetween.
 */
package uk.co.elladex.carerapp.data.model.collection;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.analytics.InteractionListener;
import org.apache.commons.collections4.CollectionUtils;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import app.util.ModelContext;

public class InteractionQuery extends BaseModelDao<Interaction> {
  public InteractionQuery(ModelContext modelContext, InteractionListener analytics) {
    super(modelContext, analytics);
  }

  @Override
  protected Dao<Interaction, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(Interaction.class);
  }

  // Ranks other states first, then sticky, then planned; within a rank by time, closing time and service
  public NourishQueryBuilder<Interaction, Integer> orderByPriority() {;
    // No direction keyword is given, so SQL's default ascending order applies. Within the sticky
    // rank the second key is createdAt rather than start or finish time, and closedAt and then
    // service_id break any remaining ties.
    return orderByRaw(String.format("CASE WHEN %1$s = '%2$s' THEN 3 WHEN %1$s = '%3$s' THEN 2 ELSE 1 END," +
      " CASE WHEN %1$s = '%2$s' THEN COALESCE(%4$s, %5$s) WHEN %1$s = '%3$s' THEN  Interaction.createdAt ELSE COALESCE(%4$s, %5$s) END," +
      " %6$s," +
      " %7$s",
      "state", "planned", "sticky", "startAt", "finishAt", "closedAt", "service_id"
    ));
  }

  public NourishQueryBuilder<Interaction, Integer> orderByStartTime(boolean ascending) {
    // %1s is a plain string with a minimum width of one, so ascending yields COALESCE(startAt,
    // finishAt) ASC; rows with no startAt sort by finishAt.
    return orderByRaw(String.format("COALESCE(%1s, %2s) %3s", "startAt", "finishAt", ascending ? "ASC" : "DESC"));
  }

  /**
   * Example: with the clock at noon, rows starting at 11:00 and 13:30 differ by about 0.042 and
   * 0.063 days, so ascending lists the 11:00 row first. The timestamp is fixed when this method
   * runs.
   */
  public NourishQueryBuilder<Interaction, Integer> orderByProximity(boolean ascending) {
    // Orders by the current timestamp's JULIANDAY minus that of start (or finish) time, taken as an
    // absolute value.
    return orderByRaw(String.format("ABS(JULIANDAY(\'%1s\') - JULIANDAY(COALESCE(%2s, %3s))) %4s",
      new Timestamp(TimeAdapter.now().getTime()), "startAt", "finishAt", ascending ? "ASC" : "DESC"
    ));
  }

  public InteractionQuery filterActiveBetween(Date startsAt, Date finishesAt) throws SQLException {
    Timestamp startsAtT = new Timestamp(startsAt.getTime());
    Timestamp finishesAtT = new Timestamp(finishesAt.getTime());

    // A row matches when its start or its finish falls inside the inclusive range, or when it is
    // sticky and started at or before the range start. Example: for 09:00 to 17:00, a 08:00 to
    // 10:00 row matches by its finish, while a non-sticky 07:00 to 18:00 row matches neither test.
    this.addWhereClause(
        where().or(
            where().between("startAt", startsAtT, finishesAtT),
            where().between("finishAt", startsAtT, finishesAtT),
            where().and(
                where().le("startAt", startsAt),
                where().eq("state", "sticky"))));
    return this;
  }

  // From the start of the first day to one nanosecond before the day after the last day
  public InteractionQuery filterByDateRange(Date startsAt, Date finishesAt) throws SQLException {
    // Example: Tuesday 14:00 to Thursday 09:00 becomes Tuesday 00:00 up to just before Friday
    // 00:00, so all of Thursday is included.
    return filterActiveBetween(
        TimeAdapter.startOfDay(startsAt),
        TimeAdapter.minus(TimeAdapter.startOfDay(TimeAdapter.plus(finishesAt, 1, TimeAdapter.chronounit.DAYS)), 1,
            TimeAdapter.chronounit.NANOS)
    );
  }

  public InteractionQuery filterByState(String state) throws SQLException {
    this.addWhereClause(
        where().eq("state", state));
    return this;
  }

  public InteractionQuery onDate(Date date) throws SQLException {
    // Passing the same date as both ends selects that whole calendar day.
    filterByDateRange(date, date);
    return this;
  }

  public InteractionQuery filterByHandover(boolean handover) throws SQLException {
    this.addWhereClause(
        where().eq("handover", handover));
    return this;
  }

  public InteractionQuery notDeleted() throws SQLException {
    this.addWhereClause(
        where().isNull("deletedAt"
    ));

    return this;
  }

  public InteractionQuery forClient(int client_id) throws SQLException {
    this.addWhereClause(
        where().eq("client_id", client_id));

    return this;
  }

  public InteractionQuery forOrganisationUnit(final int organisationUnitId) throws SQLException {
    this.addWhereClause(
        where().eq("organisationUnitId", organisationUnitId));

    return this;
  }

  public InteractionQuery forService(int service_id) throws SQLException {
    this.addWhereClause(
      where().eq("service_id", service_id)
    );
    return this;
  }

  public InteractionQuery forServices(List service_ids) throws SQLException {
    this.addWhereClause(
      where().in("service_id", service_ids)
    );
    return this;
  }

  /**
   * isNotEmpty skips a null or empty providedService or subscriptions list, while order is used
   * unchecked. The OR group goes in as one condition, and the closed state and a null
   * computedParameters are then added as two more.
   */
  public InteractionQuery forServicesOrSubscriptions(ArrayList<Integer> order, ArrayList<Integer> providedService, ArrayList<Integer> subscriptions) throws SQLException {
    Where<Interaction, Integer> where = where().in("service_id", order);
    if (CollectionUtils.isNotEmpty(providedService)) {
      where.or().in("providedService_id", providedService);
    }
    if (CollectionUtils.isNotEmpty(subscriptions)) {
      where.or().in("subscribedService_id", subscriptions);
    }
    this.addWhereClause(where);
    filterByState("closed");
    this.addWhereClause(where().isNull("computedParameters"));
    return this;
  }
}
