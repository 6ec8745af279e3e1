package uk.co.elladex.carerapp.data.model;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.ModelContext;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.data.model.persister.ServiceSpecificationPersister;

@DatabaseTable(tableName = "service")
public class Service extends NourishModel<Service> implements Serializable, ServiceSpecificationAccess {

	/**
	 * Primary key in the _id column and never generated here. The int constructor sets it, which
	 * is how ProvidedService.setServiceId builds an id-only link.
	 */
	@DatabaseField(columnName = "_id", id = true)
	private int id;

	@DatabaseField
	private String codename;

	@DatabaseField
	private String name;

	@DatabaseField
	private String iconUrl;

	@DatabaseField
	private String categoryCodename;

	@DatabaseField
	private String copyrightText;

	/**
	 * Written to and read from one column by ServiceSpecificationPersister. It stays null until
	 * set or loaded, and most delegates below test for that.
	 */
	@DatabaseField(persisterClass = ServiceSpecificationPersister.class)
	private ServiceSpecification serviceSpecification;

	/**
	 * No-argument constructor that ORMLite uses when it builds objects from loaded rows.
	 */
	public Service() {
	}

	public Service(int id) {
		this.id = id;
	}

	public Service(ModelContext mc) {
		super(mc);
	}

	@Override
	public List<Note> getCancelNotes() {
		return getServiceSpecification() != null ? getServiceSpecification().getCancelNotes() : null;
	}

	public String getCategoryCodename() {
		return categoryCodename;
	}

	public String getCodename() {
		return codename;
	}

	@Override
	public ArrayList<Object> getComputedParameters() {
		return getServiceSpecification().getComputedParameters();
	}

	public String getCopyrightText() {
		return copyrightText;
	}

	@Override
	protected Dao<Service, Integer> getDao() throws SQLException {
		// Fetches the DAO from the static NourishQueryBuilder.dataBaseHelper on each call, so that
		// helper has to be set before any call.
		return (NourishQueryBuilder.dataBaseHelper.getDao(Service.class));
	}

	@Override
	public Collection<GenericFile> getGenericFiles() {
		return getServiceSpecification() != null ? getServiceSpecification().getGenericFiles() : null;
	}

	public String getIconUrl() {
		return iconUrl;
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

	@Override
	public Collection<Parameter> getParameters() {
		return getServiceSpecification() != null ? getServiceSpecification().getParameters() : null;
	}

	@Override
	public Collection<Parameter> getParametersNotArchived() {
		// Passes on the result of getParameters, which is null when no specification is stored.
		return ParameterUtils.filterArchived(getParameters());
	}

	@Override
	public List<Note> getPublicNotes() {
		return getServiceSpecification() != null ? getServiceSpecification().getPublicNotes() : null;
	}

	/**
	 * May return null, so callers using it directly, outside the delegates here, have to check.
	 */
	public ServiceSpecification getServiceSpecification() {
		return serviceSpecification;
	}

	@Override
	public int getShowLastNDaysInteractions() {
		// Falls back to 0 because the return type is a primitive int and cannot be null.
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
		// Reports false when there is no specification.
		return getServiceSpecification() != null && getServiceSpecification().hasComputedParameters();
	}

	@Override
	public Boolean isAssessment() {
		return getServiceSpecification() != null ? getServiceSpecification().isAssessment() : null;
	}

	public boolean isInstances() {
		// The short-circuit && asks the specification only when one is present, giving false
		// otherwise.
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

	public void setCategoryCodename(String categoryCodename) {
		this.categoryCodename = categoryCodename;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	public void setCopyrightText(String copyrightText) {
		this.copyrightText = copyrightText;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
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
		return "Service{" +
				"id=" + id +
				", name='" + name + '\'' +
				", codename='" + codename + '\'' +
				", categoryCodename='" + categoryCodename + '\'' +
				'}';
	}
}
