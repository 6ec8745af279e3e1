/*
 * Stores one row of the nourish_instance table through ORMLite. Each row holds a type, a state, a
 * client foreign key, a free-form meta map and a list of interaction snapshots that a custom
 * persister writes into a single column. addInteraction and updateInstanceInteractionId change
 * that list in memory and then call save() to write the whole row back. initialInteractions
 * derives a leading run of the list and caches it in an unpersisted field, which getLastClosedId
 * and initialInteractionIds then read. The meta getters pull single keys out of the map and cast
 * them.
 */
package uk.co.elladex.carerapp.data.model;

import sorting.InteractionFinishComparator;

import org.apache.commons.collections4.CollectionUtils;

import app.util.ModelContext;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.persister.NourishInstanceInteractionPersister;
import uk.co.elladex.carerapp.data.model.persister.ObjectPersister;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

@DatabaseTable(tableName = "nourish_instance")
public class NourishInstance extends NourishModel<NourishInstance> implements Serializable {
	public static final String TYPE_SKIN = "skin";
	public static final String TYPE_EVENT_PWS = "event_pws";

	public static final String STATE_NEW = "new";
	public static final String STATE_ACTIVE = "active";
	public static final String STATE_ARCHIVED = "archived";
	public static final String STATE_ACTIVE_OR_ARCHIVED = "active_or_archived";

    /**
     * Has no DatabaseField annotation, so it is never stored and starts empty on every load. Once
     * initialInteractions fills it, later calls return it as it stands, even after addInteraction
     * changes the stored list.
     */
    private ArrayList<NourishInstanceInteraction> initialInteractions = new ArrayList<>();

    /**
     * id = true means the caller supplies the key; the database does not generate it.
     */
    @DatabaseField(columnName = "_id", id = true)
    private int id;

    /**
     * addInteraction keeps this list in InteractionFinishComparator order, and its binary search
     * relies on that order.
     */
    @DatabaseField(persisterClass = NourishInstanceInteractionPersister.class)
    private ArrayList<NourishInstanceInteraction> nourishInstanceInteractions;

    @DatabaseField
    private String instanceType;

    @DatabaseField
    private String state;

    @DatabaseField
    private String subType;

    /**
     * DATE_STRING stores the date as formatted text rather than as a number.
     */
    @DatabaseField(dataType = DataType.DATE_STRING)
    private Date stateTime;

    /**
     * Deleting the person row also deletes this row. Auto-refresh loads the Person when this row
     * is queried, one level deep only.
     */
    @DatabaseField(columnDefinition = "integer references person(_id) on delete cascade", foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    private Person client;

    @DatabaseField(dataType = DataType.DATE_STRING)
    private Date finishAt;

    /**
     * The getters read the keys event_date_time, location, severity and specific_type and cast
     * each value to String, so a stored non-String value throws ClassCastException.
     */
    @DatabaseField(persisterClass = ObjectPersister.class)
    private HashMap<String, Object> meta;

    @DatabaseField
    private String reference;

    /**
     * getStartInteractionId and initialInteractions narrow this with intValue, which keeps only
     * the low 32 bits of larger values.
     */
    @DatabaseField
    private BigInteger startInteractionId;

    @DatabaseField
    private BigInteger endInteractionId;

	public NourishInstance() {
	}

	public NourishInstance(int id) {
		this.id = id;
	}

    public NourishInstance(ModelContext modelContext) {
        super(modelContext);
    }

    /**
     * Replaces any snapshot that has the same interaction id, inserts the new one at its
     * finish-order position, then persists the row. For example, with finishes at 9:00 and 11:00,
     * a 10:00 entry gets -2 from the search and is inserted at index 1.
     */
    public void addInteraction(Interaction interaction) {
        if (nourishInstanceInteractions == null) {
            nourishInstanceInteractions = new ArrayList<>();
        }

        NourishInstanceInteraction nourishInstanceInteraction = new NourishInstanceInteraction(interaction);
        int id = nourishInstanceInteraction.getId();

        // The old entry is removed before the search so the same id never appears twice and the
        // stale entry cannot affect the insert position. Only the first match is removed.
        for (Iterator<NourishInstanceInteraction> iterator = nourishInstanceInteractions.iterator(); iterator.hasNext(); ) {
            NourishInstanceInteraction temp = iterator.next();
            if (temp.getId() == id) {
                iterator.remove();
                break;
            }
        }

        // The binary search assumes the list is already sorted by InteractionFinishComparator; a miss
        // returns -(insertion point) - 1, e.g. -3 becomes index 2.
        int index = Collections.binarySearch(nourishInstanceInteractions, nourishInstanceInteraction, new InteractionFinishComparator());

        if (index < 0) {
            index = -index - 1;
        }

        nourishInstanceInteractions.add(index, nourishInstanceInteraction);

        save();
    }

    public Person getClient() {
        return client;
    }

    @Override
    protected Dao<NourishInstance, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(NourishInstance.class);
    }

    public BigInteger getEndInteractionId() {
        return endInteractionId;
    }

    /**
     * Returns null when meta is null or the key is absent; otherwise it parses the stored text
     * with TimeAdapter.
     */
    public Date getEventDateTime() {
        if (meta != null && meta.containsKey("event_date_time")) {
            return TimeAdapter.parseZonedDateTime((String) meta.get("event_date_time"));
        }
        return null;
    }

    public Date getFinishAt() {
        return finishAt;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getInstanceType() {
        return instanceType;
    }

    /**
     * Scans in initialInteractions order and returns the first id whose state is "closed", or -1
     * if there is none. The appended start snapshot has a null state, so it never matches.
     */
    public int getLastClosedId() {
        for(NourishInstanceInteraction nourishInstanceInteraction : initialInteractions()) {
            if ("closed".equals(nourishInstanceInteraction.getState())) {
                return nourishInstanceInteraction.getId();
            }
        }

        return -1;
    }

    public String getLocation() {
        if (meta != null && meta.containsKey("location")) {
            return (String) meta.get("location");
        }
        return null;
    }

    public HashMap<String, Object> getMeta() {
        return meta;
    }

    public ArrayList<NourishInstanceInteraction> getNourishInstanceInteractions() {
        return nourishInstanceInteractions;
    }

    /**
     * When no reference is stored, it builds one from the client id and this id. For example,
     * client 12 and id 5 give "NOU-SKIN-12-5". That path needs client to be non-null.
     */
    public String getReference() {
        if (reference != null) {
            return reference;
        } else {
            return "NOU-SKIN-" + client.getId() + "-" + id;
        }
    }

    /**
     * Maps the state to the states a search should match: new and active both give active, and
     * archived gives archived. Any other state gives an empty array. A null state makes the string
     * switch throw NullPointerException.
     */
    public String[] getRelatedStates() {
        switch (getState()) {
            case STATE_NEW:
            case STATE_ACTIVE:
                return new String[]{STATE_ACTIVE, STATE_ACTIVE_OR_ARCHIVED};
            case STATE_ARCHIVED:
                return new String[]{STATE_ARCHIVED, STATE_ACTIVE_OR_ARCHIVED};
        }
        return new String[0];
    }

    public String getSeverity() {
        if (meta != null && meta.containsKey("severity")) {
            return (String) meta.get("severity");
        }
        return null;
    }

    public String getSpecificType() {
        if (meta != null && meta.containsKey("specific_type")) {
            return (String) meta.get("specific_type");
        }
        return null;
    }

    /**
     * A null start id reads as 0.
     */
    public int getStartInteractionId() {
        return startInteractionId == null ? 0 : startInteractionId.intValue();
    }

    public String getState() {
        return state;
    }

    public Date getStateTime() {
        return stateTime;
    }

    public String getSubType() {
        return subType;
    }

    public List<Integer> initialInteractionIds(){
        return initialInteractions()
                .stream()
                .map(NourishInstanceInteraction::getId)
                .collect(Collectors.toList());
    }

    /**
     * Requires nourishInstanceInteractions to be non-null. Entry 0 is always taken, and every
     * entry before the last "planned" index is taken. After that point, an entry is taken if it is
     * planned or sticky, or if TimeAdapter says it finishes after the last taken entry; the first
     * entry that fails ends the loop. For example, non-planned finishes of 8, 9, 11, 10 take 8, 9
     * and 11. If the result stays empty, the next call rebuilds it.
     */
    public List<NourishInstanceInteraction> initialInteractions() {
        if (CollectionUtils.isNotEmpty(initialInteractions)) {
            return initialInteractions;
        }

        initialInteractions = new ArrayList<>();
        int highestPlannedIndex = calculatedLastPlanned();

        for (int i = 0; i < nourishInstanceInteractions.size(); i++) {
            NourishInstanceInteraction nourishInstanceInteraction = nourishInstanceInteractions.get(i);

            if (CollectionUtils.isEmpty(initialInteractions)) {
                initialInteractions.add(nourishInstanceInteraction);
            }
            else {
                // if there is a planned occurrence, add all its previous
                if (highestPlannedIndex != -1 && i < highestPlannedIndex) {
                    initialInteractions.add(nourishInstanceInteraction);
                }
                // after that, stop at the first interaction that does not follow the last added one

                else if (interactionToBeAdded(nourishInstanceInteraction, initialInteractions.get(initialInteractions.size() - 1))) {
                    initialInteractions.add(nourishInstanceInteraction);
                } else {
                    break;
                }
            }
        }

        // The start snapshot carries only an id; its state and finish time are null and its
        // service id is 0.
        if(startInteractionId != null){
            NourishInstanceInteraction startInteraction = new NourishInstanceInteraction();
            startInteraction.setId(startInteractionId.intValue());
            initialInteractions.add(startInteraction);
        }

        return initialInteractions;
    }

    /**
     * Scans from the end, so it returns the highest index whose state is "planned", or -1.
     */
    private int calculatedLastPlanned() {
        for (int i = nourishInstanceInteractions.size() - 1; i >= 0; i--) {
            if ("planned".equals(nourishInstanceInteractions.get(i).getState())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Planned and sticky entries pass whatever their time. Other entries are compared with the
     * latest taken entry through TimeAdapter.isDateAfter.
     */
    private boolean interactionToBeAdded(
            NourishInstanceInteraction nourishInstanceInteraction,
            NourishInstanceInteraction latestInteraction) {

        if ("planned".equals(nourishInstanceInteraction.getState()) || "sticky".equals(nourishInstanceInteraction.getState())) {
            return true;
        } else {
            return TimeAdapter.isDateAfter(nourishInstanceInteraction.getFinishAt(), latestInteraction.getFinishAt());
        }
    }

    public void setClient(Person client) {
        this.client = client;
    }

    public void setEndInteractionId(BigInteger endInteractionId) {
        this.endInteractionId = endInteractionId;
    }

    public void setFinishAt(Date finishAt) {
        this.finishAt = finishAt;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setInstanceType(String instanceType) {
        this.instanceType = instanceType;
    }

    public void setMeta(HashMap<String, Object> meta) {
        this.meta = meta;
    }

    public void setNourishInstanceInteractions(ArrayList<NourishInstanceInteraction> nourishInstanceInteractions) {
        this.nourishInstanceInteractions = nourishInstanceInteractions;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setStartInteractionId(BigInteger startInteractionId) {
        this.startInteractionId = startInteractionId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateTime(Date stateTime) {
        this.stateTime = stateTime;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Renames only the first snapshot with oldId and saves even if nothing matched. The list order
     * is unchanged because the finish times stay the same. Cached initialInteractions entries are
     * the same objects, so they show the new id too.
     */
    public void updateInstanceInteractionId(int oldId, int newId) {
        if (nourishInstanceInteractions == null) {
            nourishInstanceInteractions = new ArrayList<>();
        }

        for (NourishInstanceInteraction nourishInstanceInteraction : nourishInstanceInteractions) {
            if (nourishInstanceInteraction.getId() == oldId) {
                nourishInstanceInteraction.setId(newId);
                break;
            }
        }

        save();
    }
}
