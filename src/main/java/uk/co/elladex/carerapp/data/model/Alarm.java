/*
 * Stores, through ORMLite, an alarm raised against an Interaction, with its state, type and the
 * details of its closing. A non-null closedAt is what counts as closed: close sets the closing
 * fields and then saves the alarm. After a save, afterSave moves the interaction's pendingAt
 * forward to this alarm's pendingAt when the alarm's value is later. createDueAlarmNote picks a
 * localized wording and a pair of dates from the interaction, and distanceOfTimeInWords turns them
 * into text.
 */
package uk.co.elladex.carerapp.data.model;

import android.content.Context;
import android.content.res.Resources;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.util.ModelContext;
import format.DistanceFormatter;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;
import java.util.Locale;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

@DatabaseTable(tableName = "alarm")
public class Alarm extends NourishModel<Alarm> implements Resourceful, Serializable {

    @DatabaseField(id = true, columnName = "_id")
    private int id;

    /**
     * Deleting the interaction row cascades at the database level to its alarms, and
     * foreignAutoRefresh loads the Interaction whenever an alarm is read.
     */
    @DatabaseField(columnDefinition = "integer references interaction(_id) on delete cascade",
            foreign = true, foreignAutoRefresh = true)
    private Interaction interaction;

    @DatabaseField
    private String state;

    @DatabaseField
    private String alarmType;

    /**
     * May be null; setCloserId(0) clears it, and createDueAlarmNote uses it to choose which
     * closing time to show.
     */
    @DatabaseField(columnDefinition = "integer references person(_id) on delete cascade",
            foreign = true, foreignAutoRefresh = true)
    private Person closer;

    /**
     * Whether this is null decides isClosed and getTime.
     */
    @DatabaseField(dataType = DataType.DATE)
    private Date closedAt;

    @DatabaseField
    private String closeJustification;

    public Alarm(ModelContext context) {
        super(context);
    }

    /**
     * Sets the type to "manual", so isManualType is true for alarms built this way; id and the
     * closing fields are left unset.
     */
    public Alarm(String state, Interaction interaction) {
        this.state = state;
        this.interaction = interaction;
        this.alarmType = "manual";
    }

    /**
     * DistanceFormatter takes to as its reference point and formats from. The resulting phrase is
     * added after the base text and a space. Then every occurrence of the almost_exactly_x_hours
     * string is replaced with the almost_x_hours string. trim removes the trailing space left when
     * the formatter returns an empty phrase.
     */
    private String distanceOfTimeInWords(Context context, String distanceBaseString, Date from, Date to, Locale locale) {
        DistanceFormatter formatter = new DistanceFormatter(to, locale);

        String distanceString = distanceBaseString + " " + formatter.format(from);

        final String almostExactly = context.getResources().getString(R.string.alarm_almost_exactly_x_hours);
        final String almostXHours = context.getResources().getString(R.string.alarm_almost_x_hours);

        distanceString = distanceString.replace(almostExactly, almostXHours);
        return distanceString.trim();
    }

    /**
     * Returns false when the alarm has no pendingAt, and true when the interaction has none or has
     * an earlier one. For example, an interaction at 10:00 and an alarm at 10:05 give true, while
     * equal times give false because before is strict.
     */
    private boolean shouldUpdateInteractionPendingAt() {
        if (getPendingAt() == null) {
            return false;
        }
        Date interactionPendingAt = getInteraction().getPendingAt();
        return interactionPendingAt == null || interactionPendingAt.before(getPendingAt());
    }

    @Override
    public void afterSave(boolean rowsUpdated) {
        // Writes only the pendingAt column of the interaction, and only when rowsUpdated is true;
        // this path never moves that value earlier.
        if (rowsUpdated && shouldUpdateInteractionPendingAt()) {
            getInteraction().updateColumnValue("pendingAt", getPendingAt());
        }
    }

    public String calculateDuration() {
        return TimeAdapter.formatElapsed(getCreatedAt(), closedAt);
    }

    /**
     * Assigns all three closing fields before saving, and returns the result of save. The fields
     * stay set on this object even when save returns false.
     */
    public boolean close(Date closedAt, Person closer, String closeJustification) {
        setClosedAt(closedAt);
        setCloser(closer);
        setCloseJustification(closeJustification);
        return save();
    }

    public String createDueAlarmNote(Context context) {
        String key;
        Date from;
        Date to;

        Resources resources = context.getResources();

        // A planned interaction with an open alarm is reported as overdue, measured from the
        // interaction's finishAt to the current time.
        if (this.getInteraction().isPlanned() && !this.isClosed()) {
            key = resources.getString(R.string.alarm_overdue_from);
            from = this.getInteraction().getFinishAt();
            to = TimeAdapter.now();
        } else {
            // Any other case describes the due window, from the planned finish to a closing time.
            key = resources.getString(R.string.alarm_was_due_between);
            from = this.getInteraction().getPlannedFinishAt();
            // Which time is used depends on whether a closer is set, not on closedAt: with a
            // closer it is this alarm's closedAt, otherwise the interaction's closedAt.
            to = (this.getCloser() != null) ? this.getClosedAt() : this.getInteraction().getClosedAt();
        }
        // Takes the locale from the current resource configuration, so the text follows the device
        // language.
        Locale locale = context.getResources().getConfiguration().locale;
        return distanceOfTimeInWords(context,
                key,
                from,
                to,
                locale
        );
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getCloseJustification() {
        return closeJustification;
    }

    public Date getClosedAt() {
        return closedAt;
    }

    public Person getCloser() {
        return closer;
    }

    @Override
    protected Dao<Alarm, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Alarm.class);
    }

    @Override
    public int getId() {
        return id;
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public String getState() {
        return state;
    }

    /**
     * An open alarm reports when it was created; a closed one reports when it was closed.
     */
    public Date getTime() {
        return isClosed() ? getClosedAt() : getCreatedAt();
    }

    /**
     * Case-sensitive comparison called on the state itself, so the state must be non-null; the
     * same holds for the type checks below.
     */
    public boolean hasAlarmState() {
        return getState().equals("alarm");
    }

    public boolean hasWarningState() {
        return getState().equals("warning");
    }

    public boolean isClosed() {
        return getClosedAt() != null;
    }

    public boolean isDueType() {
        return this.getAlarmType().equals("due");
    }

    public boolean isManualType() {
        return this.getAlarmType().equals("manual");
    }

    public boolean isTargetNotMetType() {
        return this.getAlarmType().equals("target_not_met");
    }

    @Override
    public String resourceName() {
        return "alarm";
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setCloseJustification(String closeJustification) {
        this.closeJustification = closeJustification;
    }

    public void setClosedAt(Date closedAt) {
        this.closedAt = closedAt;
    }

    public void setCloser(Person closer) {
        this.closer = closer;
    }

    /**
     * An id of 0 means no closer. Any other id is wrapped in a Person built from that id alone.
     */
    public void setCloserId(int closerId) {
        if (closerId == 0) {
            setCloser(null);
        } else {
            setCloser(new Person(closerId));
        }
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    /**
     * Builds a new Interaction from the id and the parent UUID, replacing the current reference.
     */
    public void setInteractionIds(int id, String parentUUID) {
        setInteraction(new Interaction(id, parentUUID));
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Calls getId on interaction directly, so it must be set; a null closer is printed as "null".
     */
    @Override
    public String toString() {
        return "Alarm{" +
                "id=" + id +
                ", uuid" + getUUID() +
                ", interaction=" + interaction.getId() +
                ", state='" + state + '\'' +
                ", alarmType='" + alarmType + '\'' +
                ", closer=" + (closer != null ? closer.getId() : "null") +
                ", createdAt= " + getCreatedAt() +
                ", pendingAt= " + getPendingAt() +
                ", closedAt=" + closedAt +
                ", closeJustification='" + closeJustification + '\'' +
                '}';
    }

    public Alarm(int id) {
        this.id = id;
    }

    /**
     * ORMLite builds objects from query results through this no-argument constructor.
     */
    public Alarm() {
    }
}
