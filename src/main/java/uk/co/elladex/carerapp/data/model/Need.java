/*
 * Maps one row of the need table to an ORMLite entity on NourishModel: a client's care need with
 * its title, outcomes, dates, archive flag and attached files. The caller supplies the key rather
 * than the database. When a need is read, its provided-service links are loaded with it and its
 * client is refreshed one level deep, while risk assessments load lazily. After each save,
 * afterSave hands the need to NeedWriter, and getDescription reads the per-service text from the
 * loaded links.
 */
package uk.co.elladex.carerapp.data.model;

import persistence.writers.NeedWriter;

import org.apache.commons.collections4.CollectionUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import app.util.ModelContext;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.persister.GenericFileListPersister;

import app.forms.StringUtils;

@DatabaseTable(tableName = "need")
public class Need extends NourishModel<Need> {

    /**
     * Not generated, so the id must be set through the int constructor or setId before the row is
     * created.
     */
    @DatabaseField(id = true, columnName = "_id")
    private int id;

    @DatabaseField
    private String title;

    @DatabaseField
    private String identifiedNeed;

    @DatabaseField
    private String plannedOutcomes;

    @DatabaseField
    private String howToAchieveOutcomes;

    @DatabaseField
    private boolean archived;

    @DatabaseField(dataType = DataType.DATE)
    private Date startOn;

    @DatabaseField(dataType = DataType.DATE)
    private Date nextReviewOn;

    /**
     * Refreshed on read but only one level deep, so foreign objects inside the client are not
     * refreshed in turn.
     */
    @DatabaseField(foreign = true, columnDefinition = "integer references person(_id) on delete cascade", foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    private Person client;

    /**
     * Eager, so these rows are loaded together with the need; getNeedProvidedService and
     * getDescription work from this loaded collection.
     */
    @ForeignCollectionField(eager = true)
    private Collection<NeedProvidedService> needProvidedServices;

    /**
     * Not eager, so entries are read from the database only when the collection is walked.
     */
    @ForeignCollectionField
    private Collection<RiskAssessment> riskAssessments;

    /**
     * The whole list is stored in a single column, converted to and from the database value by
     * GenericFileListPersister.
     */
    @DatabaseField(persisterClass = GenericFileListPersister.class)
    private List<GenericFile> genericFiles;

    public Need() {
    }

    public Need(int id) {
        this.id = id;
    }

    public Need(ModelContext context) {
        super(context);
    }

    @Override
    protected Dao<Need, Integer> getDao() throws SQLException {
        return NourishQueryBuilder.dataBaseHelper.getDao(Need.class);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdentifiedNeed() {
        return identifiedNeed;
    }

    public void setIdentifiedNeed(String identifiedNeed) {
        this.identifiedNeed = identifiedNeed;
    }

    public String getPlannedOutcomes() {
        return plannedOutcomes;
    }

    public void setPlannedOutcomes(String plannedOutcomes) {
        this.plannedOutcomes = plannedOutcomes;
    }

    public String getHowToAchieveOutcomes() {
        return howToAchieveOutcomes;
    }

    public void setHowToAchieveOutcomes(String howToAchieveOutcomes) {
        this.howToAchieveOutcomes = howToAchieveOutcomes;
    }

    public Date getStartOn() {
        return startOn;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    public Date getNextReviewOn() {
        return nextReviewOn;
    }

    public void setNextReviewOn(Date nextReviewOn) {
        this.nextReviewOn = nextReviewOn;
    }

    public Collection<NeedProvidedService> getNeedProvidedServices() {
        return needProvidedServices;
    }

    public void setNeedProvidedServices(Collection<NeedProvidedService> needProvidedServices) {
        this.needProvidedServices = needProvidedServices;
    }

    public Collection<RiskAssessment> getRiskAssessments() {
        return riskAssessments;
    }

    public void setRiskAssessments(Collection<RiskAssessment> riskAssessments) {
        this.riskAssessments = riskAssessments;
    }

    public Person getClient() {
        return client;
    }

    public void setClient(Person client) {
        this.client = client;
    }

    /**
     * Return the GenericFileList as a list.
     *
     * @return List
     */
    public List<GenericFile> getGenericFiles() {
        // A null field yields a fresh empty list that is not stored back, so items added to it are
        // not kept; use setGenericFiles to keep changes.
        return genericFiles == null ? new ArrayList<>() : genericFiles;
    }

    /**
     * Set the GenericFileList
     *
     * @param files genericFiles
     */
    public void setGenericFiles(List<GenericFile> files) {
        this.genericFiles = files;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    /**
     * Runs after a save and calls saveRelated on a NeedWriter built for this need and the shared
     * database helper, passing on the same working flag.
     */
    @Override
    public void afterSave(boolean working) {
        NeedWriter.forNeed(this, NourishQueryBuilder.dataBaseHelper).saveRelated(working);
    }

    @Override
    public boolean create(boolean working) {
        return super.create(working);
    }

    /**
     * Return the non-deleted needProvidedService entry for a ProvidedService.
     *
     * @param serviceId id of the associated provided service
     * @return the matching entry, or null
     */
    private NeedProvidedService getNeedProvidedService(int serviceId) {
        // A null or empty link collection means nothing can match, so the lookup ends here.
        if (CollectionUtils.isEmpty(getNeedProvidedServices())) {
            return null;
        }

        // Keeps links with no deletion time that point at the requested service; if several
        // remain, the first in collection order is returned. For example, two links to service 5,
        // one with deletedAt set, leave only the other.
        Collection<NeedProvidedService> services = Stream.of(getNeedProvidedServices())
                .filter(s -> s.getDeletedAt() == null)
                .filter(s -> s.getProvidedService().getId() == serviceId)
                .collect(Collectors.toList());

        return services.iterator().hasNext() ? services.iterator().next() : null;
    }

    /**
     * Return the description for a ProvidedService.
     *
     * @param serviceId id of the associated provided service
     * @return description
     */
    public String getDescription(int serviceId) {
        NeedProvidedService needProvidedService = getNeedProvidedService(serviceId);
        // Returns an empty string both when no link matches and when the matching link's
        // description fails StringUtils.isNotEmptyText, so callers never receive null.
        return (needProvidedService != null && StringUtils.isNotEmptyText(needProvidedService.getDescription()) ? needProvidedService.getDescription() : "");
    }
}
