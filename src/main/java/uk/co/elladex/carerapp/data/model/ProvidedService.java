/*
 * Maps one row of the provided_service table through ORMLite. It holds its own id, names,
 * organisation unit id and interaction count, plus a link to a Service row and a
 * ServiceSpecification kept in a single column. Most ServiceSpecificationAccess methods keep
 * nothing of their own and forward to that specification, giving null, 0 or false when none is
 * stored. getSection turns the name into a one-character index key. Only an instance made with the
 * ModelContext constructor carries the analytics listener that empty names are reported to, and
 * the DAO used for saving comes from the shared static database helper.
 */
package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.analytics.InteractionListener;
import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.data.model.persister.ServiceSpecificationPersister;

@DatabaseTable(tableName = "provided_service")
public class ProvidedService extends NourishModel<ProvidedService> implements ServiceSpecificationAccess, Serializable{

	/**
	 * Primary key in the _id column; nothing here generates it, so it must be assigned through the
	 * int constructor or setId before saving.
	 */
	@DatabaseField(columnName = "_id", id = true)
	private int id;

	/**
	 * With foreignAutoRefresh, ORMLite loads the linked service row whenever this row is read, so
	 * getService returns a filled object rather than one holding only the id.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Service service;

	@DatabaseField
	private String codename;

	@DatabaseField
	private String name;

	@DatabaseField
	private int organisationUnitId;

	@DatabaseField
	private int bespokeInteractionsCount;

	/**
	 * The whole specification is written to and read from one column by
	 * ServiceSpecificationPersister and may be null, which each delegate below tests for before
	 * forwarding.
	 */
	@DatabaseField(persisterClass = ServiceSpecificationPersister.class)
	private ServiceSpecification serviceSpecification;

	/**
	 * Neither a database column nor serialized, so after loading from the database or Java
	 * deserialization it is null and getSection skips reporting.
	 */
	private transient InteractionListener analytics;

	public ProvidedService(ModelContext mc, InteractionListener analytics ) {
		super(mc);
		this.analytics = analytics;
	}

	public ProvidedService(int id) {
		this.id = id;
	}

	/**
	 * ORMLite builds loaded rows with this no-argument constructor, so a row read from the
	 * database has no analytics listener.
	 */
	public ProvidedService() {
	}

	public int getBespokeInteractionsCount() {
		return bespokeInteractionsCount;
	}

	@Override
	public List<Note> getCancelNotes() {
		return getServiceSpecification() != null ? getServiceSpecification().getCancelNotes() : null;
	}

	public String getCodename() {
		return codename;
	}

	@Override
	public ArrayList<Object> getComputedParameters() {
		// Like most delegates here, this returns null when no specification is stored.
		return getServiceSpecification() != null ? getServiceSpecification().getComputedParameters() : null;
	}

	@Override
	protected Dao<ProvidedService, Integer> getDao() throws SQLException {
		return (NourishQueryBuilder.dataBaseHelper.getDao(ProvidedService.class));
	}

	@Override
	public Collection<GenericFile> getGenericFiles() {
		return getServiceSpecification() != null ? getServiceSpecification().getGenericFiles() : null;
	}

	@Override
	public int getId() {
		return id;
	}

	public String getInstanceState() {
		return getServiceSpecification() != null ? getServiceSpecification().getInstanceState() : null;
	}

	public List<String> getInstanceSubType() {
		return getServiceSpecification() != null ? getServiceSpecification().getInstanceSubType() : null;
	}

	public String getInstanceType() {
		return getServiceSpecification() != null ? getServiceSpecification().getInstanceType() : null;
	}

	public String getName() {
		return name;
	}

	@Override
	public Boolean getNeedsStart() {
		return getServiceSpecification() != null ? getServiceSpecification().getNeedsStart() : null;
	}

	public int getOrganisationUnitId() {
		return organisationUnitId;
	}

	@Override
	public Collection<Parameter> getParameters() {
		return getServiceSpecification() != null ? getServiceSpecification().getParameters() : null;
	}

	@Override
	public Collection<Parameter> getParametersNotArchived() {
		// Passes on whatever getParameters gives, which is null when no specification is stored.
		return ParameterUtils.filterArchived(getParameters());
	}

	@Override
	public List<Note> getPublicNotes() {
		return getServiceSpecification() != null ? getServiceSpecification().getPublicNotes() : null;
	}

	/**
	 * Gives the upper-cased first letter of the name, or # when that is not a single A to Z
	 * letter. For example, the name apple gives A, 42 Care gives # because 4 fails the pattern,
	 * and a null or empty name gives # after the empty string fails it.
	 */
	public String getSection() {
		String section;
		if (getName() != null && getName().length() > 0) {
			section = getName().substring(0, 1).toUpperCase();
		} else {
			// Recorded only when analytics is set, which only the ModelContext constructor does.
			if (analytics != null) {
				analytics.recordException(new Exception("Empty service name: " + getId()));
			}
			section = "";
		}

		// The pattern must match the whole string, so the empty string and upper-cased letters
		// outside A to Z, such as É from é, also become #.
		if (!section.matches("[A-Z]")) {
			section = "#";
		}
		return section;
	}

	public Service getService() {
		return service;
	}

	public ServiceSpecification getServiceSpecification() {
		return serviceSpecification;
	}

	@Override
	public int getShowLastNDaysInteractions() {
		// Falls back to 0, not null, because the return type is a primitive int.
		return getServiceSpecification() != null ? getServiceSpecification().getShowLastNDaysInteractions() : 0;
	}

	@Override
	public int getShowLastNInteractions() {
		return getServiceSpecification() != null ? getServiceSpecification().getShowLastNInteractions() : 0;
	}

	@Override
	public Boolean hasCalculateNumericValues() {
		return getServiceSpecification() != null ? getServiceSpecification().hasCalculateNumericValues() : null;
	}

	@Override
	public boolean hasComputedParameters() {
		return getServiceSpecification() != null && getServiceSpecification().hasComputedParameters();
	}

	@Override
	public Boolean isAssessment() {
		return getServiceSpecification() != null ? getServiceSpecification().isAssessment() : null;
	}

	public boolean isInstances() {
		return getServiceSpecification() != null && getServiceSpecification().isInstances();
	}

	@Override
	public Boolean isNonAdHoc() {
		return getServiceSpecification() != null ? getServiceSpecification().isNonAdHoc() : null;
	}

	@Override
	public Boolean isPrefill() {
		return getServiceSpecification() != null ? getServiceSpecification().isPrefill() : null;
	}

	public void setBespokeInteractionsCount(int bespokeInteractionsCount) {
		this.bespokeInteractionsCount = bespokeInteractionsCount;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrganisationUnitId(int organisationUnitId) {
		this.organisationUnitId = organisationUnitId;
	}

	public void setService(Service service) {
		this.service = service;
	}

	/**
	 * Links a placeholder Service holding only the id; its name, codename and specification stay
	 * unset on that object.
	 */
	public void setServiceId(int id) {
		this.setService(new Service(id));
	}

	public void setServiceSpecification(ServiceSpecification serviceSpecification) {
		this.serviceSpecification = serviceSpecification;
	}

	@Override
	public Boolean showAverage() {
		return getServiceSpecification() != null ? getServiceSpecification().showAverage() : null;
	}

	@Override
	public Boolean showTotal() {
		return getServiceSpecification() != null ? getServiceSpecification().showTotal() : null;
	}

	@Override
	public Boolean showTotalPerDayAverage() {
		return getServiceSpecification() != null ? getServiceSpecification().showTotalPerDayAverage() : null;
	}

	@Override
	public String toString() {
		// Shows null for the service if no service has been set.
		return "ProvidedService{" +
				"id=" + id +
				", name='" + name + '\'' +
				", codename='" + codename + '\'' +
				", organisationUnitId=" + organisationUnitId +
				", service=" + (service != null ? service.getId() : null) +
				'}';
	}
}
