/*
 * Maps the organisation table through ORMLite as a plain holder of organisation settings. The key
 * is supplied by the caller, and the settings use wrapper types so a missing column value reads
 * back as null.
 */
package uk.co.elladex.carerapp.data.model;

import app.util.ModelContext;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;

import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;

@DatabaseTable(tableName = "organisation")
public class Organisation extends NourishModel<Organisation> implements Serializable {
	/**
	 * id = true means the key comes from the caller and is not generated.
	 */
	@DatabaseField(columnName = "_id", id = true)
	private int id;

	/**
	 * These are wrapper types, so callers must handle null before unboxing; unboxing null throws
	 * NullPointerException.
	 */
	@DatabaseField
	private Double appAutoLockoutTime;

	@DatabaseField
	private Integer organisationId;

	@DatabaseField
	private String organisationName;

	@DatabaseField
	private Boolean deletePendingDevices;

	public Organisation() {
	}

	public Organisation(int id) {
		this.id = id;
	}

	public Organisation(ModelContext modelContext) {
		super(modelContext);
	}

	public Double getAppAutoLockoutTime() {
		return appAutoLockoutTime;
	}

	/**
	 * Returns a raw Dao; the entity class passed in fixes the row type.
	 */
	@Override
	protected Dao getDao() throws SQLException {
		return NourishQueryBuilder.dataBaseHelper.getDao(Organisation.class);
	}

	public Boolean getDeletePendingDevices() {
		return deletePendingDevices;
	}

	@Override
	public int getId() {
		return id;
	}

	public Integer getOrganisationId() {
		return organisationId;
	}

	public String getOrganisationName() {
		return organisationName;
	}

	public void setAppAutoLockoutTime(Double appAutoLockoutTime) {
		this.appAutoLockoutTime = appAutoLockoutTime;
	}

	public void setDeletePendingDevices(Boolean deletePendingDevices) {
		this.deletePendingDevices = deletePendingDevices;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public void setOrganisationId(Integer organisationId) {
		this.organisationId = organisationId;
	}

	public void setOrganisationName(String organisationName) {
		this.organisationName = organisationName;
	}
}
