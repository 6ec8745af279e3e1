/*
 * Maps the organisation_unit_active_client_states table through ORMLite. Each row pairs a client
 * state string with a list of client type ids. Unlike the other models in this package, its key is
 * generated by the database.
 */
package uk.co.elladex.carerapp.data.model;

import app.util.ModelContext;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;

import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "organisation_unit_active_client_states")
public class OrganisationUnitActiveStates extends NourishModel<OrganisationUnitActiveStates> {
	/**
	 * generatedId means the database assigns the key on create. This is why there is no
	 * constructor that takes an id.
	 */
	@DatabaseField(columnName = "_id", generatedId = true)
	private int id;

	/**
	 * Unlike the interaction list in NourishInstance, this list field names no persister class.
	 */
	@DatabaseField
	private ArrayList<Integer> clientTypeIds;

	@DatabaseField
	private String clientState;

	public OrganisationUnitActiveStates() {
	}

	public OrganisationUnitActiveStates(ModelContext modelContext) {
		super(modelContext);
	}

	public String getClientState() {
		return clientState;
	}

	public ArrayList<Integer> getClientTypeIds() {
		return clientTypeIds;
	}

	/**
	 * Returns a Dao typed with an Integer key, matching the int id.
	 */
	@Override
	protected Dao<OrganisationUnitActiveStates, Integer> getDao() throws SQLException {
		return NourishQueryBuilder.dataBaseHelper.getDao(OrganisationUnitActiveStates.class);
	}

	@Override
	public int getId() {
		return id;
	}

	public void setClientState(String clientState) {
		this.clientState = clientState;
	}

	public void setClientTypeIds(ArrayList<Integer> clientTypeIds) {
		this.clientTypeIds = clientTypeIds;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}
}
