/*
 * Maps the organisation_unit table through ORMLite. Each row holds a unit's settings: whether it
 * is a care home, its country, its sort order, its password strength minimum and the words it uses
 * for clients, carers, care plans and DoLS. Rows use a caller-supplied key, and every field has a
 * plain getter and setter. toString prints every field for logging.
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

@DatabaseTable(tableName = "organisation_unit")
public class OrganisationUnit extends NourishModel<OrganisationUnit> implements Serializable {
	/**
	 * id = true means the key comes from the caller and is not generated.
	 */
	@DatabaseField(columnName = "_id", id = true)
	private int id;

	@DatabaseField
	private int organisationId;

	@DatabaseField
	private String name;

	/**
	 * The column name comes from the field name, so it is isCareHome; the accessors isCareHome and
	 * setCareHome drop the prefix. As a primitive it reads as false when the stored value is null.
	 */
	@DatabaseField
	private boolean isCareHome;

	@DatabaseField
	private String country;

	@DatabaseField
	private String clientTerm;

	/**
	 * The singular and plural terms are separate columns, and nothing here derives one from the
	 * other.
	 */
	@DatabaseField
	private String clientTermPlural;

	@DatabaseField
	private String carerTerm;

	@DatabaseField
	private String carerTermPlural;

	@DatabaseField
	private String dolsTerm;

	@DatabaseField
	private String sortOrder;

	@DatabaseField
	private String organisationName;

	@DatabaseField
	private String careplanTerm;

	/**
	 * As a primitive it defaults to 0 when unset.
	 */
	@DatabaseField
	private int minimumPasswordStrength;

	@DatabaseField
	private String clientStatusOverride;

	/**
	 * Stored and returned as one raw string; this class does not parse it.
	 */
	@DatabaseField
	private String intercomCarousels;

	public OrganisationUnit() {
	}

	public OrganisationUnit(int id) {
		this.id = id;
	}

	public OrganisationUnit(ModelContext modelContext) {
		super(modelContext);
	}

	public String getCareplanTerm() {
		return careplanTerm;
	}

	public String getCarerTerm() {
		return carerTerm;
	}

	public String getCarerTermPlural() {
		return carerTermPlural;
	}

	public String getClientStatusOverride() {
		return clientStatusOverride;
	}

	public String getClientTerm() {
		return clientTerm;
	}

	public String getClientTermPlural() {
		return clientTermPlural;
	}

	public String getCountry() {
		return country;
	}

	@Override
	protected Dao getDao() throws SQLException {
		return NourishQueryBuilder.dataBaseHelper.getDao(OrganisationUnit.class);
	}

	public String getDolsTerm() {
		return dolsTerm;
	}

	@Override
	public int getId() {
		return id;
	}

	public String getIntercomCarousels() {
		return intercomCarousels;
	}

	public int getMinimumPasswordStrength() {
		return minimumPasswordStrength;
	}

	public String getName() {
		return name;
	}

	public int getOrganisationId() {
		return organisationId;
	}

	public String getOrganisationName() {
		return organisationName;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public boolean isCareHome() {
		return isCareHome;
	}

	public void setCareHome(boolean careHome) {
		isCareHome = careHome;
	}

	public void setCareplanTerm(String careplanTerm) {
		this.careplanTerm = careplanTerm;
	}

	public void setCarerTerm(String carerTerm) {
		this.carerTerm = carerTerm;
	}

	public void setCarerTermPlural(String carerTermPlural) {
		this.carerTermPlural = carerTermPlural;
	}

	public void setClientStatusOverride(String clientStatusOverride) {
		this.clientStatusOverride = clientStatusOverride;
	}

	public void setClientTerm(String clientTerm) {
		this.clientTerm = clientTerm;
	}

	public void setClientTermPlural(String clientTermPlural) {
		this.clientTermPlural = clientTermPlural;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDolsTerm(String dolsTerm) {
		this.dolsTerm = dolsTerm;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public void setIntercomCarousels(String intercomCarousels) {
		this.intercomCarousels = intercomCarousels;
	}

	public void setMinimumPasswordStrength(int minimumPasswordStrength) {
		this.minimumPasswordStrength = minimumPasswordStrength;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrganisationId(int organisationId) {
		this.organisationId = organisationId;
	}

	public void setOrganisationName(String organisationName) {
		this.organisationName = organisationName;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Some labels differ from the field names: minimumPasswordStrength prints as
	 * minimum_password_strength, clientStatusOverride as client_status_override, and
	 * intercomCarousels as carouselUsers. Numbers here are also wrapped in quotes. Search logs by
	 * these labels.
	 */
	@Override
	public String toString() {
		return "OrganisationUnit{" +
				"id=" + id +
				", organisationId=" + organisationId +
				", name='" + name + '\'' +
				", isCareHome=" + isCareHome +
				", country='" + country + '\'' +
				", clientTerm='" + clientTerm + '\'' +
				", clientTermPlural='" + clientTermPlural + '\'' +
				", carerTerm='" + carerTerm + '\'' +
				", carerTermPlural='" + carerTermPlural + '\'' +
				", dolsTerm='" + dolsTerm + '\'' +
				", sortOrder='" + sortOrder + '\'' +
				", organisationName='" + organisationName + '\'' +
				", careplanTerm='" + careplanTerm + '\'' +
				", minimum_password_strength='" + minimumPasswordStrength + '\'' +
				", client_status_override='" + clientStatusOverride + '\'' +
				", carouselUsers='" + intercomCarousels + '\'' +
                '}';
	}
}
