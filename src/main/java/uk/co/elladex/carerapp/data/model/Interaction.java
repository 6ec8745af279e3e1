/*
 * An ORMLite-mapped record that links a client Person, one to three service references, times, a
 * state string and its alarms, responsible people and parameter values. The state strings
 * "planned", "sticky", "closed" and "cancelled" drive the derived checks such as isPlanned, isLate
 * and isSnoozed. The lifecycle methods cancel, close, snooze, update and updateInteraction first
 * adjust fields and then call save(). afterSave then hands the saved instance to InteractionWriter
 * to store related records. Time-based answers all go through TimeAdapter, and the service
 * specification is rebuilt from this instance whenever it is asked for.
 */
package uk.co.elladex.carerapp.data.model;

import org.apache.commons.collections4.CollectionUtils;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import persistence.writers.InteractionWriter;
import app.forms.StringUtils;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;
import uk.co.elladex.carerapp.data.model.helper.InteractionValidator;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.helper.ServiceSpecificationBuilder;
import uk.co.elladex.carerapp.data.model.persister.ComputedParametersPersister;
import uk.co.elladex.carerapp.data.model.persister.ParameterValuesPersister;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * The column definitions of client, closer, lastEditedBy and service tie rows to person or service
 * rows with on delete cascade, so deleting those rows deletes the interaction rows too.
 */
@DatabaseTable(tableName = "interaction")
public class Interaction extends NourishModel<Interaction> implements Resourceful, Serializable {

    /**
     * An explicit display name; when it is not blank, getServiceName returns it ahead of any
     * service name.
     */
    @DatabaseField
    private String name;

    /**
     * Primary key column "_id"; the value 0 marks an unsaved record for isNew, which decides
     * whether setPlannedTimesIfNeeded copies the planned times.
     */
    @DatabaseField(columnName = "_id", id = true)
    private int id;

    /**
     * foreignAutoRefresh with level 1 makes ORMLite load the referenced Person whenever the
     * interaction is loaded, but not that Person's own foreign fields.
     */
    @DatabaseField(foreign = true, columnDefinition = "integer references person(_id) on delete cascade", foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    private Person client;

    /**
     * May be null when the specification needs no start; close() clears it in that case, and
     * time(), snooze() and isSnoozed each treat null as "no start".
     */
    @DatabaseField(dataType = DataType.DATE_STRING)
    private Date startAt;

    @DatabaseField(dataType = DataType.DATE_STRING)
    private Date finishAt;

    @DatabaseField
    private String state;

    /**
     * Written by cancel() and close(); time() reports it instead of the start for cancelled
     * interactions.
     */
    @DatabaseField(dataType = DataType.DATE)
    private Date closedAt;

    /**
     * Nullable in the table; getHideEmptyParameters maps null to false.
     */
    @DatabaseField
    private Boolean hideEmptyParameters;

    /**
     * Loaded eagerly with the row; getDueAlarm, getManualAlarm, getTargetNotMetAlarm and
     * getHighestAlarm each scan it in iteration order.
     */
    @ForeignCollectionField(eager = true)
    private Collection<Alarm> alarms;

    @DatabaseField(foreign = true, columnDefinition = "integer references person(_id) on delete cascade", foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    private Person closer;

    @DatabaseField(foreign = true, columnDefinition = "integer references person(_id) on delete cascade", foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    private Person lastEditedBy;

    @DatabaseField
    private String notePublic;

    @DatabaseField
    private String notePrivate;

    /**
     * The planned times are copied from startAt and finishAt on the first update() of a new
     * planned interaction, and isSnoozed compares against them afterwards.
     */
    @DatabaseField(dataType = DataType.DATE)
    private Date plannedStartAt;

    @DatabaseField(dataType = DataType.DATE)
    private Date plannedFinishAt;

    @DatabaseField
    private int organisationUnitId;

    @ForeignCollectionField(eager = true)
    private Collection<ResponsiblePerson> responsiblePeople;

    /**
     * Stored through ParameterValuesPersister rather than as a plain column.
     */
    @DatabaseField(persisterClass = ParameterValuesPersister.class)
    private ParameterValues parameterValues;

    @DatabaseField
    private boolean handover;

    /**
     * A non-blank value is all that isBulkClosed checks.
     */
    @DatabaseField
    private String bulkCloseUuid;

    @DatabaseField(foreign = true, columnDefinition = "integer references service(_id) on delete cascade", foreignAutoRefresh = true)
    private Service service;

    @DatabaseField
    private int serviceScheduleId;

    @DatabaseField
    private int needId;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private NourishInstance nourishInstance;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ProvidedService providedService;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private SubscribedService subscribedService;

    @DatabaseField
    private boolean computable;

    @DatabaseField
    private String protocolContextData;

    @DatabaseField
    private String performedActions;

    /**
     * Set to null by close(), update() and updateInteraction(); containsMedicationParameter
     * iterates it.
     */
    @DatabaseField(persisterClass = ComputedParametersPersister.class)
    private ArrayList<ComputedParameter> computedParameters;

    @DatabaseField(dataType = DataType.DATE)
    private Date savedAt;

    @DatabaseField
    private String nfcTagId;

    @DatabaseField
    private Integer protocolParentId;

    /**
     * Transient, so it is neither serialized nor stored; only the context constructor sets it, and
     * checkIfGenericFileIsPending passes it to SyncFileQuery.
     */
    private transient InteractionListener analytics;

    public Interaction(ModelContext context, InteractionListener analytics) {
        super(context);
        this.analytics = analytics;
    }

    /**
     * Loads every sync file in the "ready_to_sync" state and reports whether any belongs to this
     * interaction. A file counts as a match on equal UUID (when this instance has one) or on equal
     * numeric id.
     */
    private boolean checkIfGenericFileIsPending() throws SQLException {
        SyncFileQuery syncFileQuery = new SyncFileQuery(NourishQueryBuilder.dataBaseHelper, analytics);
        // The raw cast turns the query result into SyncFile elements without a runtime check of
        // the element type.
        Collection<SyncFile> pendingFiles = (Collection<SyncFile>) (Collection) syncFileQuery.filterByState("ready_to_sync").all();
        for (SyncFile pendingFile: pendingFiles) {
            GenericFile file = pendingFile.getGenericFile();
            if ((getUUID() != null && getUUID().equals(file.getInteractionUuid())) || getId() == file.getInteractionId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when some value has type "file" but no GenericFile attached yet.
     */
    private boolean containsNullFileParameter() {
        for (ParameterValue parameterValue: getParameterValues().getValues()) {
            if ("file".equals(parameterValue.getType()) && parameterValue.getGenericFile() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The in-memory check runs first, so the database query for queued files only runs when a file
     * parameter still lacks its file.
     */
    private boolean pendingGenericFiles() throws SQLException {
        return containsNullFileParameter() && checkIfGenericFileIsPending();
    }

    private void refreshIfNotNull(NourishModel model) {
        if (model != null) {
            model.refresh();
        }
    }

    /**
     * Clears the stored values of every data-point parameter only when the interaction is not
     * closed, its finishAt lies in the future, and its service has at least one data-point
     * parameter. Each value is looked up by the parameter's id in the freshly built specification.
     */
    private void removeDatapointValuesIfNotFuture() {
        if (!isClosed() && isAfterToday() && isDatapointInteraction()) {
            ServiceSpecification spec = new ServiceSpecificationBuilder(this).build();

            for (Parameter param: spec.getParameters()) {
                if (param.hasDataPoint()) {
                    parameterValues.getParameterValue(param.getId()).clearValues();
                }
            }
        }
    }

    private void removeHiddenParameterValues() {
        parameterValues.removeHiddenParameterValues();
    }

    /**
     * Applies only to a new interaction that is planned or sticky. plannedFinishAt is always
     * copied there, but plannedStartAt is copied only when the specification needs a start. It
     * must run while id is still 0, which is why update() calls it before save().
     */
    private void setPlannedTimesIfNeeded() {
        if (isNew() && isPlanned()) {
            if (getServiceSpecification().getNeedsStart()) {
                plannedStartAt = startAt;
            }
            plannedFinishAt = finishAt;
        }
    }

    /**
     * The override cannot throw SQLException, so a failure while writing related records is
     * rethrown unchecked.
     */
    @Override
    public void afterSave(boolean manuallyUpdated) {
        try {
            InteractionWriter
                    .forInteraction(this, NourishQueryBuilder.dataBaseHelper)
                    .saveRelatedRecords(manuallyUpdated);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * State, closedAt and closer are set only the first time. Cancelling an already cancelled
     * interaction at 11:00 keeps the original 10:00 closedAt and closer, but still sets savedAt to
     * 11:00 and replaces the public note before saving.
     */
    public boolean cancel(Date time, Person user, String publicNotes) {
        if (!isCancelled()) {
            setState("cancelled");
            setClosedAt(time);
            setCloser(user);
        }
        setSavedAt(time);
        setNotePublic(publicNotes);

        return save();
    }

    /**
     * Unlike cancel(), this overwrites state, closedAt and closer on every call. It then drops
     * hidden parameter values and computed parameters. Clearing startAt when no start is needed
     * makes time() fall back to finishAt.
     */
    public boolean close(Date time, Person user) {
        setState("closed");
        setClosedAt(time);
        setSavedAt(time);
        setCloser(user);
        removeHiddenParameterValues();
        setComputedParameters(null);

        if (!getServiceSpecification().getNeedsStart()) {
            setStartAt(null);
        }

        return save();
    }

    /**
     * Scans the computed parameters for one whose type is "medication".
     */
    public boolean containsMedicationParameter() {
        for (ComputedParameter cp : getComputedParameters()) {
            if ("medication".equals(cp.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Minutes from now until finishAt, rounded up. For example, 90,001 ms ahead gives 1.50002,
     * which rounds to 2, while a finish 90,000 ms past gives -1.5, which rounds up to -1.
     */
    public long dueTimeInMinutes() {
        Date now = TimeAdapter.now();
        // TimeAdapter.between is asked for MILLIS and the result is divided by 60000, as in
        // overdueTimeInMinutes.
        return (long) Math.ceil(TimeAdapter.between(now, finishAt, TimeAdapter.chronounit.MILLIS) / 60000.0);
    }

    public Collection<Alarm> getAlarms() {
        return alarms;
    }

    public String getBulkCloseUuid() {
        return bulkCloseUuid;
    }

    /**
     * Returns a new list with one carer per responsible person, in the collection's iteration
     * order; changing the list does not touch responsiblePeople.
     */
    public ArrayList<Person> getCarersFromResponsiblePeople() {
        ArrayList<Person> carers = new ArrayList<>();
        // A new interaction has no responsible people yet (null until a carer is assigned).
        if (getResponsiblePeople() == null) {
            return carers;
        }

        for (ResponsiblePerson responsiblePerson: getResponsiblePeople()) {
            carers.add(responsiblePerson.getCarer());
        }

        return carers;
    }

    public Person getClient() {
        return client;
    }

    public Date getClosedAt() {
        return closedAt;
    }

    public Person getCloser() {
        return closer;
    }

    public ArrayList<ComputedParameter> getComputedParameters() {
        return computedParameters;
    }

    @Override
    protected Dao<Interaction, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Interaction.class);
    }

    /**
     * Returns the first due-type alarm in iteration order, or null when there is none.
     */
    public Alarm getDueAlarm() {
        for (Alarm alarm : getAlarms()) {
            if (alarm.isDueType()) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * The values are copied into a new list first, so CollectionUtils.filter removes entries only
     * from that copy and never from the ParameterValues' own collection.
     */
    public Collection<ParameterValue> getFilledParameterValues() {
        Collection<ParameterValue> filled = new ArrayList<>();
        filled.addAll(getParameterValues().getValues());
        // keeps values that hold a primitive value or are file parameters
        CollectionUtils.filter(filled, value -> ((ParameterValue) value).primitiveValue() != null
                || "file".equals(((ParameterValue) value).getType()));
        return filled;
    }

    public Date getFinishAt() {
        return finishAt;
    }

    /**
     * Returns the carer of the first responsible person in iteration order, or null when the
     * collection is null or empty.
     */
    public Person getFirstResponsiblePerson() {
        if (CollectionUtils.isNotEmpty(getResponsiblePeople())) {
            return getResponsiblePeople().iterator().next().getCarer();
        }

        return null;
    }

    public Boolean getHideEmptyParameters() {
        return hideEmptyParameters == null ? false : hideEmptyParameters;
    }

    /**
     * Returns the first alarm that has an alarm state. If none does, it returns the last alarm
     * iterated, or null when there are no alarms. For example, [A(no), B(yes), C] gives B and
     * [A(no), C(no)] gives C.
     */
    public Alarm getHighestAlarm() {
        Alarm alarmToReturn = null;

        for (Alarm alarm : getAlarms()) {
            alarmToReturn = alarm;
            if (alarmToReturn.hasAlarmState()) {
                break;
            }
        }

        return alarmToReturn;
    }

    @Override
    public int getId() {
        return id;
    }

    public Person getLastEditedBy() {
        return lastEditedBy;
    }

    /**
     * Returns the first manual-type alarm, or null when there is none.
     */
    public Alarm getManualAlarm() {
        for (Alarm alarm: getAlarms()) {
            if (alarm.isManualType()) {
                return alarm;
            }
        }

        return null;
    }

    public int getNeedId() {
        return needId;
    }

    public String getNfcTagId() {
        return nfcTagId;
    }

    public String getNotePrivate() {
        return notePrivate;
    }

    public String getNotePublic() {
        return notePublic;
    }

    /**
     * The public note is returned as is unless the private note is non-blank. With public "Ate
     * well" and private "Low mood" the result is "Ate well Low mood". With a null public note and
     * private "x" the result is " x".
     */
    public String getNotes() {
        String notes = notePublic;

        if (StringUtils.isNotBlankText(notePrivate)) {
            // When a private note exists it is appended to the public note after a space.
            notes = (notePublic == null ? "" : notePublic) + " " + notePrivate;
        }

        return notes;
    }

    public NourishInstance getNourishInstance() {
        return nourishInstance;
    }

    public int getOrganisationUnitId() {
        return organisationUnitId;
    }

    public ParameterValue getParameterValue(int parameterID) {
        return parameterValues.getParameterValue(parameterID);
    }

    public ParameterValues getParameterValues() {
        return parameterValues;
    }

    public String getPerformedActions() {
        return performedActions;
    }

    public Date getPlannedFinishAt() {
        return plannedFinishAt;
    }

    public Date getPlannedStartAt() {
        return plannedStartAt;
    }

    public String getProtocolContextData() {
        return protocolContextData;
    }

    public Integer getProtocolParentId() {
        return protocolParentId;
    }

    public ProvidedService getProvidedService() {
        return providedService;
    }

    public Collection<ResponsiblePerson> getResponsiblePeople() {
        return responsiblePeople;
    }

    public Date getSavedAt() {
        return savedAt;
    }

    public Service getService() {
        return service;
    }

    /**
     * The id comes from the first present reference, checked in the order service, subscribed
     * service, provided service. The final branch reads the provided service without a null check.
     */
    public int getServiceId() {
        if (getService() != null) {
            return getService().getId();
        } else if (getSubscribedService() != null) {
            return getSubscribedService().getId();
        } else {
            return getProvidedService().getId();
        }
    }

    /**
     * The name is the non-blank own name first, then the subscribed, provided and plain service
     * name, in that order. This order differs from getServiceId, which checks the plain service
     * first.
     */
    public String getServiceName() {
        if (StringUtils.isNotBlankText(name)) {
            return name;
        } else if (getSubscribedService() != null) {
            return getSubscribedService().getName();
        } else if (getProvidedService() != null) {
            return getProvidedService().getName();
        } else {
            return getService().getName();
        }
    }

    public int getServiceScheduleId() {
        return serviceScheduleId;
    }

    /**
     * Builds a new specification from this instance on every call, so it reflects the current
     * service fields but costs a build each time.
     */
    public ServiceSpecification getServiceSpecification() {
        return new ServiceSpecificationBuilder(this).build();
    }

    public Date getStartAt() {
        return startAt;
    }

    public String getState() {
        return state;
    }

    public SubscribedService getSubscribedService() {
        return subscribedService;
    }

    /**
     * Returns the first target-not-met alarm, or null when there is none.
     */
    public Alarm getTargetNotMetAlarm() {
        for (Alarm alarm: getAlarms()) {
            if (alarm.isTargetNotMetType()) {
                return alarm;
            }
        }

        return null;
    }

    /**
     * The answer depends only on the argument: "warning" and "alarm" give true, and no field of
     * this instance is read.
     */
    public boolean hasAlarm(String alarmState) {
        return alarmState.equals("warning") || alarmState.equals("alarm");
    }

    public boolean hasNfc() {
        return nfcTagId != null;
    }

    public boolean hasSignature() {
        for (ParameterValue parameterValue: getParameterValues().getValues()) {
            if ("signature".equals(parameterValue.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * False when finishAt is null; otherwise it is TimeAdapter's check that finishAt is in the
     * future.
     */
    public boolean isAfterToday() {
        if (finishAt != null) {
            return TimeAdapter.isInFuture(finishAt);
        } else {
            return false;
        }
    }

    /**
     * Bespoke means no schedule id, no need id, and a state other than sticky.
     */
    public boolean isBespoke() {
        return getServiceScheduleId() == 0 && getNeedId() == 0 && !isSticky();
    }

    public boolean isBulkClosed() {
        return StringUtils.isNotBlankText(getBulkCloseUuid());
    }

    public boolean isCancelled() {
        return "cancelled".equals(state);
    }

    public boolean isClosed() {
        return "closed".equals(state);
    }

    public boolean isComputable() {
        return computable;
    }

    /**
     * True when any parameter of the plain service has a data point, so a service must be set.
     */
    public boolean isDatapointInteraction() {
        for (Parameter param: getService().getParameters()) {
            if (param.hasDataPoint()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A pending file upload for this interaction, or whatever the superclass reports as pending,
     * marks the resource as pending.
     */
    @Override
    public boolean isDbResourcePending() throws SQLException {
        return pendingGenericFiles() || super.isDbResourcePending();
    }

    /**
     * Uses time(), so a cancelled interaction is judged by closedAt and one without a start by
     * finishAt.
     */
    public boolean isFromToday() {
        return TimeAdapter.isToday(time());
    }

    public boolean isHandover() {
        return handover;
    }

    /**
     * Only planned, non-sticky interactions can be late: they are late once the minutes from now
     * to finishAt, as TimeAdapter counts them, are zero or fewer.
     */
    public boolean isLate() {
        boolean result = false;

        if (isPlanned() && !isSticky()) {
            result = TimeAdapter.between(TimeAdapter.now(), finishAt, TimeAdapter.chronounit.MINUTES) <= 0;
        }

        return result;
    }

    public boolean isNew() {
        return id == 0;
    }

    /**
     * Sticky interactions count as planned as well.
     */
    public boolean isPlanned() {
        return "planned".equals(state) || isSticky();
    }

    /**
     * Only planned, non-sticky interactions count. The start is unchanged if it is null, the same
     * object as plannedStartAt, or equal to it. For example, plannedFinishAt 10:00 with finishAt
     * moved to 10:15 by snooze(15, …) gives true.
     */
    public boolean isSnoozed() {
        boolean hasBeenSnoozed = false;

        if (isPlanned() && !isSticky()) {
            boolean hasNewStartTime = startAt == null || startAt == plannedStartAt || startAt.equals(plannedStartAt);
            boolean hasNewFinishTime = finishAt.equals(plannedFinishAt);
            hasBeenSnoozed = !hasNewStartTime || !hasNewFinishTime;
        }

        return hasBeenSnoozed;
    }

    public boolean isSticky() {
        return "sticky".equals(state);
    }

    /**
     * Called when the id changes from previousId to newId; the linked instance, if any, records
     * the new interaction id.
     */
    @Override
    protected void modelSubstantiated(int previousId, int newId) {
        if (getNourishInstance() != null) {
            nourishInstance.updateInstanceInteractionId(previousId, newId);
        }
    }

    /**
     * Minutes since finishAt, rounded up, so the result is positive once the finish has passed.
     * For example, 61,000 ms late gives 1.0167, which rounds to 2.
     */
    public long overdueTimeInMinutes() {
        Date now = TimeAdapter.now();
        long milliseconds = TimeAdapter.between(finishAt, now, TimeAdapter.chronounit.MILLIS);
        double minutes = milliseconds / 60000.0;
        return (long) Math.ceil(minutes);
    }

    /**
     * The planned start, or the planned finish when no planned start exists.
     */
    public Date plannedTime() {
        return plannedStartAt == null ? plannedFinishAt : plannedStartAt;
    }

    /**
     * Reloads each service reference that is set; refreshIfNotNull skips the null ones.
     */
    public void refreshServices() {
        refreshIfNotNull(service);
        refreshIfNotNull(providedService);
        refreshIfNotNull(subscribedService);
    }

    @Override
    public String resourceName() {
        return "interaction";
    }

    public void setAlarms(Collection<Alarm> alarms) {
        this.alarms = alarms;
    }

    public void setBulkCloseUuid(String bulkCloseUuid) {
        this.bulkCloseUuid = bulkCloseUuid;
    }

    public void setClient(Person client) {
        this.client = client;
    }

    /**
     * Builds a Person from the id alone, which is what the foreign-key column stores.
     */
    public void setClientId(int clientId) {
        setClient(new Person(clientId));
    }

    public void setClosedAt(Date closedAt) {
        this.closedAt = closedAt;
    }

    public void setCloser(Person closer) {
        this.closer = closer;
    }

    /**
     * An id of 0 clears the closer instead of creating a Person with id 0; the same rule applies
     * to lastEditedBy and to the three service setters.
     */
    public void setCloserId(int closerId) {
        if (closerId == 0) {
            setCloser(null);
        } else {
            setCloser(new Person(closerId));
        }
    }

    public void setComputable(boolean computable) {
        this.computable = computable;
    }

    public void setComputedParameters(ArrayList<ComputedParameter> computedParameters) {
        this.computedParameters = computedParameters;
    }

    public void setFinishAt(Date finishAt) {
        this.finishAt = finishAt;
    }

    public void setHandover(boolean handover) {
        this.handover = handover;
    }

    public void setHideEmptyParameters(Boolean hideEmptyParameters) {
        this.hideEmptyParameters = hideEmptyParameters;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setLastEditedBy(Person lastEditedBy) {
        this.lastEditedBy = lastEditedBy;
    }

    public void setLastEditedById(int lastEditedById) {
        if (lastEditedById == 0) {
            setLastEditedBy(null);
        } else {
            setLastEditedBy(new Person(lastEditedById));
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedId(int needId) {
        this.needId = needId;
    }

    public void setNfcTagId(String nfcTagId) {
        this.nfcTagId = nfcTagId;
    }

    public void setNotePrivate(String notePrivate) {
        this.notePrivate = notePrivate;
    }

    public void setNotePublic(String notePublic) {
        this.notePublic = notePublic;
    }

    public void setNourishInstance(NourishInstance nourishInstance) {
        this.nourishInstance = nourishInstance;
    }

    /**
     * Both null and 0 clear the link, and any other id becomes an instance holding only that id.
     */
    public void setNourishInstanceId(Integer clonedInstanceId) {
        boolean hasClonedInstanceId = (clonedInstanceId != null) && (clonedInstanceId != 0);

        if (hasClonedInstanceId) {
            NourishInstance nourishInstance = new NourishInstance(clonedInstanceId);
            setNourishInstance(nourishInstance);
        } else {
            setNourishInstance(null);
        }
    }

    public void setOrganisationUnitId(int organisationUnitId) {
        this.organisationUnitId = organisationUnitId;
    }

    public void setParameterValues(ParameterValues parameterValues) {
        this.parameterValues = parameterValues;
    }

    /**
     * The nested lists are stored as a JSON string. For example, [["a","b"]] is stored as
     * [["a","b"]] in JSON text, and getPerformedActions returns that string, not the lists.
     */
    public void setPerformedActions(ArrayList<ArrayList<String>> archivedActions) {
        Gson gson = new Gson();
        performedActions = gson.toJson(archivedActions);
    }

    public void setPlannedFinishAt(Date plannedFinishAt) {
        this.plannedFinishAt = plannedFinishAt;
    }

    public void setPlannedStartAt(Date plannedStartAt) {
        this.plannedStartAt = plannedStartAt;
    }

    public void setProtocolContextData(String protocolContextData) {
        this.protocolContextData = protocolContextData;
    }

    public void setProtocolParentId(Integer protocolParentId) {
        this.protocolParentId = protocolParentId;
    }

    public void setProvidedService(ProvidedService providedService) {
        this.providedService = providedService;
    }

    public void setProvidedServiceID(int providedServiceId) {
        if (providedServiceId == 0) {
            setProvidedService(null);
        } else {
            setProvidedService(new ProvidedService(providedServiceId));
        }
    }

    /**
     * Replaces the collection with a new list, each entry linking one carer to this interaction.
     */
    public void setResponsiblePeople(List<Person> carers) {
        responsiblePeople = new ArrayList<>();

        for (Person carer: carers) {
            responsiblePeople.add(new ResponsiblePerson(this, carer));
        }
    }

    public void setResponsiblePeople(Collection<ResponsiblePerson> responsiblePeople) {
        this.responsiblePeople = responsiblePeople;
    }

    /**
     * Each entry links a Person holding only the given id to a separate lightweight Interaction
     * that carries only this id and UUID, not to this object.
     */
    public void setResponsiblePeopleIds(List<Integer> ids) {
        responsiblePeople = new ArrayList<>();
        Interaction self = new Interaction(getId(), getUUID());

        for (Integer id: ids) {
            Person person = new Person(id);
            getResponsiblePeople().add(new ResponsiblePerson(self, person));
        }
    }

    public void setSavedAt(Date savedAt) {
        this.savedAt = savedAt;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void setServiceID(int serviceId) {
        if (serviceId == 0) {
            setService(null);
        } else {
            setService(new Service(serviceId));
        }
    }

    public void setServiceScheduleId(int serviceScheduleId) {
        this.serviceScheduleId = serviceScheduleId;
    }

    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubscribedService(SubscribedService subscribedService) {
        this.subscribedService = subscribedService;
    }

    public void setSubscribedServiceID(int subscribedServiceId) {
        if (subscribedServiceId == 0) {
            setSubscribedService(null);
        } else {
            setSubscribedService(new SubscribedService(subscribedServiceId));
        }
    }

    /**
     * The delay in minutes is added to the startAt and finishAt arguments, not to the current
     * fields. The start is shifted only when the interaction currently has one. For example, a
     * delay of 15 with finishAt 10:00 sets 10:15 and then saves.
     */
    public boolean snooze(int delay, Date startAt, Date finishAt, String notePublic) {

        if (getStartAt() != null) {
            Date newStartAt = TimeAdapter.plus(startAt, delay, TimeAdapter.chronounit.MINUTES);
            setStartAt(newStartAt);
        }
        Date newFinishAt = TimeAdapter.plus(finishAt, delay, TimeAdapter.chronounit.MINUTES);
        setFinishAt(newFinishAt);
        setNotePublic(notePublic);

        return save();
    }

    /**
     * A cancelled interaction reports closedAt; otherwise startAt, or finishAt when there is no
     * start.
     */
    public Date time() {
        Date time = startAt;

        if (isCancelled()) {
            time = closedAt;
        } else if (startAt == null) {
            time = finishAt;
        }

        return time;
    }

    @Override
    public String toString() {
        return "Interaction{" +
                "id=" + id +
                ", uuid=" + getUUID() +
                ", client=" + client.getId() +
                ", organisationUnitId=" + organisationUnitId +
                ", closer=" + (closer == null ? "null" : closer.getId()) +
                ", lastEditedBy=" + (lastEditedBy == null ? "null" : lastEditedBy.getId()) +
                ", createdAt= " + getCreatedAt() +
                ", pendingAt= " + getPendingAt() +
                ", startAt=" + startAt +
                ", finishAt=" + finishAt +
                ", closedAt=" + closedAt +
                ", plannedStartAt=" + plannedStartAt +
                ", plannedFinishAt=" + plannedFinishAt +
                ", state='" + state + '\'' +
                ", notePublic='" + notePublic + '\'' +
                ", notePrivate='" + notePrivate + '\'' +
                ", nourishInstanceId='" + (nourishInstance == null ? "null" : nourishInstance.getId()) + '\'' +
                ", service=" + service.getId() +
                ", providedService=" + (providedService == null ? "null" : providedService.getId()) +
                ", subscribedService=" + (subscribedService == null ? "null" : subscribedService.getId()) +
                ", alarms=" + (CollectionUtils.isNotEmpty(alarms) ? alarms.toString() : "null") +
                ", parameterValues=" + (parameterValues.toString()) +
                ", responsiblePeople=" + (CollectionUtils.isNotEmpty(responsiblePeople) ? responsiblePeople.toString() : "null") +
                ", nfcTagId='" + nfcTagId + '\'' +
                '}';
    }

    /**
     * setPlannedTimesIfNeeded must come first, because save() may give the record a real id and
     * isNew would then be false. The rest clears computed parameters, hidden values and eligible
     * data-point values, and stamps savedAt before saving.
     */
    @Override
    public boolean update() {
        setPlannedTimesIfNeeded();
        setComputedParameters(null);
        removeHiddenParameterValues();
        removeDatapointValuesIfNotFuture();
        setSavedAt(TimeAdapter.now());

        return save();
    }

    /**
     * Does the same as update() but never touches the planned times.
     */
    public boolean updateInteraction() {
        setComputedParameters(null);
        removeHiddenParameterValues();
        removeDatapointValuesIfNotFuture();
        setSavedAt(TimeAdapter.now());

        return save();
    }

    /**
     * The returned verdict comes from InteractionValidator; the superclass result is not used.
     */
    @Override
    public boolean validate() {
        super.validate();
        InteractionValidator validator = new InteractionValidator(this);
        return validator.isValid();
    }

    /**
     * The no-argument constructor lets ORMLite instantiate rows. It leaves the context and
     * analytics unset.
     */
    public Interaction() {

    }

    /**
     * A lightweight reference holding only id and UUID, as setResponsiblePeopleIds uses for its
     * links.
     */
    public Interaction(int id, String UUID) {
        this.id = id;
        setUUID(UUID);
    }

    /**
     * Copy Constructor
     */
    public Interaction(Interaction interaction) {
        // Alarms and responsible people get new lists, but their elements and all other referenced
        // objects are shared with the source; computed parameters, NFC tag, protocol data and
        // schedule and need ids are not copied.
        this.id = interaction.id;
        setUUID(interaction.getUUID());
        this.name = interaction.name;
        this.client = interaction.client;
        this.service = interaction.service;
        this.providedService = interaction.providedService;
        this.subscribedService = interaction.subscribedService;
        this.startAt = interaction.startAt;
        this.finishAt = interaction.finishAt;
        this.state = interaction.state;
        this.closedAt = interaction.closedAt;
        this.hideEmptyParameters = interaction.hideEmptyParameters;
        if (interaction.alarms != null) {
            this.alarms = new ArrayList<>(interaction.alarms);
        }
        this.closer = interaction.closer;
        this.lastEditedBy = interaction.lastEditedBy;
        this.notePublic = interaction.notePublic;
        this.notePrivate = interaction.notePrivate;
        this.plannedStartAt = interaction.plannedStartAt;
        this.plannedFinishAt = interaction.plannedFinishAt;
        this.organisationUnitId = interaction.organisationUnitId;
        if (interaction.responsiblePeople != null) {
            this.responsiblePeople = new ArrayList<>(interaction.responsiblePeople);
        }
        this.parameterValues = new ParameterValues(interaction.getParameterValues());
        this.handover = interaction.handover;
        this.bulkCloseUuid = interaction.bulkCloseUuid;
        this.nourishInstance = interaction.nourishInstance;
    }

    /**
     * Creates an unsaved planned interaction. The plain service is taken from providedService,
     * which therefore must not be null.
     */
    public Interaction(Person client, int organisationUnitId, Date finishAt, ProvidedService providedService, SubscribedService subscribedService, NourishInstance nourishInstance) {
        this.id = 0;
        this.state = "planned";
        this.client = client;
        this.organisationUnitId = organisationUnitId;
        this.finishAt = finishAt;
        this.service = providedService.getService();
        this.providedService = providedService;
        this.subscribedService = subscribedService;
        this.nourishInstance = nourishInstance;

        // The specification builder reads this instance, so the service fields above must be
        // assigned before it is built. When a start is needed, the start initially equals the
        // finish.
        if (getServiceSpecification().getNeedsStart()) {
            this.startAt = finishAt;
        }

        this.hideEmptyParameters = providedService.getService().getServiceSpecification().getHideEmptyParameters();
        this.alarms = new ArrayList<>();
        this.parameterValues = new ParameterValues();

        // computable records whether the specification has computed parameters at creation time.
        this.computable = getServiceSpecification().hasComputedParameters();
    }
}
