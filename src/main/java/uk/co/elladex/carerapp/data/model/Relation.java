/*
 * Maps one row of the relation table through ORMLite, tying a client id to a related person. It
 * stores relationship and support role text, an emergency priority, archive and next-of-kin flags,
 * and a list of power of attorney options. The person is stored twice, once as a whole object in
 * one column via PersonPersister and once as a separate personId column, and nothing here keeps
 * the two in step. compareTo orders relations by emergency priority, highest first.
 */
package uk.co.elladex.carerapp.data.model;

import org.apache.commons.collections4.CollectionUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.persister.PersonPersister;
import uk.co.elladex.carerapp.data.model.persister.StringArrayListPersister;

@DatabaseTable(tableName = "relation")
public class Relation extends NourishModel<Relation> implements Serializable, Comparable<Relation> {

	/**
	 * Primary key in the _id column, assigned by the caller rather than generated.
	 */
	@DatabaseField(columnName = "_id", id = true)
	private int id;

	@DatabaseField(persisterClass = PersonPersister.class)
	private Person person;

	@DatabaseField
	private int personId;

	@DatabaseField
	private int clientId;

	@DatabaseField
	private String relationship;

	@DatabaseField
	private String supportRole;

	@DatabaseField
	private int emergencyPriority;

	@DatabaseField
	private boolean archived;

	@DatabaseField
	private boolean nextOfKin;

	/**
	 * Written to one column by StringArrayListPersister. Only the no-argument constructor gives it
	 * a starting value, so the other two constructors leave it null.
	 */
	@DatabaseField(persisterClass = StringArrayListPersister.class)
	private ArrayList<String> powerOfAttorneyOptions;

	@DatabaseField
	private String observations;

	public Relation(ModelContext mc) {
		super(mc);
	}

	public Relation(int id) {
		this.id = id;
	}

	/**
	 * Gives powerOfAttorneyOptions a new non-null list, empty on a freshly built object, so
	 * getPowerOfAttorneyOptions on such an object does not return null.
	 */
	public Relation() {
		if (CollectionUtils.isNotEmpty(powerOfAttorneyOptions)) {
			powerOfAttorneyOptions = new ArrayList<>(powerOfAttorneyOptions);
		} else {
			powerOfAttorneyOptions = new ArrayList<>();
		}
	}

	public int getClientId() {
		return clientId;
	}

	@Override
	protected Dao<Relation, Integer> getDao() throws SQLException {
		return (NourishQueryBuilder.dataBaseHelper.getDao(Relation.class));
	}

	public int getEmergencyPriority() {
		return emergencyPriority;
	}

	@Override
	public int getId() {
		return id;
	}

	public String getObservations() {
		return observations;
	}

	public Person getPerson() {
		return person;
	}

	public int getPersonId() {
		return personId;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it change this relation.
	 */
	public ArrayList<String> getPowerOfAttorneyOptions() {
		return powerOfAttorneyOptions;
	}

	public String getRelationship() {
		return relationship;
	}

	public String getSupportRole() {
		return supportRole;
	}

	public boolean isArchived() {
		return archived;
	}

	public boolean isNextOfKin() {
		return nextOfKin;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public void setEmergencyPriority(int emergencyPriority) {
		this.emergencyPriority = emergencyPriority;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public void setNextOfKin(boolean nextOfKin) {
		this.nextOfKin = nextOfKin;
	}

	public void setObservations(String observations) {
		this.observations = observations;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public void setPersonId(int personId) {
		this.personId = personId;
	}

	public void setPowerOfAttorneyOptions(ArrayList<String> powerOfAttorneyOptions) {
		this.powerOfAttorneyOptions = powerOfAttorneyOptions;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public void setSupportRole(String supportRole) {
		this.supportRole = supportRole;
	}

	/**
	 * Sorts by emergencyPriority, highest first. With this at 1 and another at 3, the result is 3
	 * - 1 = 2, so this sorts after another.
	 */
	@Override
	public int compareTo(Relation another) {
		return another.getEmergencyPriority() - emergencyPriority;
	}
}
