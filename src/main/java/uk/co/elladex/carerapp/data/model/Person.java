/*
 * Maps a person row for ORMLite, with plain columns, lists and maps stored through custom
 * persisters, and lazily loaded foreign collections for services and organisation units. Derived
 * getters build display values such as the full name, login, search text and joined critical
 * information from the stored fields. Saving goes through the NourishModel base, and afterSave
 * then writes the person's services through PersonWriter. The two set-by-id methods rebuild link
 * collections from the current id, so the id must be set before they are called.
 */
package uk.co.elladex.carerapp.data.model;

import persistence.writers.PersonWriter;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.util.ModelContext;
import org.apache.commons.collections4.CollectionUtils;
import app.forms.AgeCalculator;
import app.forms.StringUtils;

import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.data.model.helper.NourishQueryBuilder;
import uk.co.elladex.carerapp.data.model.persister.AddressesPersister;
import uk.co.elladex.carerapp.data.model.persister.PhotoPersister;
import uk.co.elladex.carerapp.data.model.persister.StringArrayListPersister;

/**
 * Stored in the "person" table; each annotated field maps to a column there.
 */
@DatabaseTable(tableName = "person")
public class Person extends NourishModel<Person> implements Serializable {

  /**
   * Primary key column "_id"; it is not generated, so the value set through the constructor or
   * setId is the key that gets stored.
   */
  @DatabaseField(columnName = "_id", id = true)
  private int id;

  /**
   * The births date for this person
   */
  @DatabaseField
  private Date birthDate;

  /**
   * Addresses
   */
  @DatabaseField(persisterClass = AddressesPersister.class)
  private ArrayList<Address> addresses;

  /**
   * Address as a single string
   */
  @DatabaseField
  private String address;

  /**
   * The biography for this person
   */
  @DatabaseField
  private String biography;

  /**
   * An email for this person
   */
  @DatabaseField
  private String email;

  /**
   * The first name for this person
   */
  @DatabaseField
  private String firstName;

  /**
   * The last name for this person
   */
  @DatabaseField
  private String lastName;

  /**
   * The name for this person
   */
  @DatabaseField
  private String name;

  /**
   * The preferred name for this person
   */
  @DatabaseField
  private String preferredName;

  /**
   * The title for this person
   */
  @DatabaseField
  private String title;

  /**
   * This person's user name
   */
  @DatabaseField
  private String username;

  /**
   * The photos for this user, by key
   */
  @DatabaseField(persisterClass = PhotoPersister.class)
  private HashMap<String, Photo> photo;

  /**
   * The persons language
   */
  @DatabaseField
  private String language;

  /**
   * The role for this person
   */
  @DatabaseField
  private String role;

  /**
   * The role's display name
   */
  @DatabaseField
  private String roleName;

  /**
   * Whether this person is a manager
   */
  @DatabaseField
  private boolean manager;

  /**
   * Job description
   */
  @DatabaseField
  private String jobDescription;

  /**
   * This person's mobile phones numbers
   */
  @DatabaseField(persisterClass = StringArrayListPersister.class)
  private ArrayList<String> mobilePhones;

  /**
   * Loaded lazily (eager = false), so the rows are fetched from the database only when the
   * collection is used.
   */
  @ForeignCollectionField(eager = false)
  private Collection<CarerUpdateableServices> carerUpdateableServices;

  /** All subscribed services for this person */
  @ForeignCollectionField(eager = false)
  private Collection<SubscribedService> subscribedServices;

  /**
   * The organisation units this person belongs to
   */
  @ForeignCollectionField(eager = false)
  private Collection<PersonOrganisationUnit> personOrganisationUnits;

  /**
   * Sex
   */
  @DatabaseField
  private String sex;

  /**
   * Gender
   */
  @DatabaseField
  private String gender;

  /** Health and social care information fields */


  /** client's or care giver's tax id */
  @DatabaseField
  private String taxId;

  /** Client's or caregiver's marital status */
  @DatabaseField
  private String maritalStatus;

  /** Client's or caregiver's nationality */
  @DatabaseField
  private String nationality;

  /** Client's or caregiver's ethnicity */
  @DatabaseField
  private String ethnicity;

  /** Client's or caregiver's social security id */
  @DatabaseField
  private String socialSecurityId;

  /** Client's or caregiver's education */
  @DatabaseField
  private String education;

  /** Client's or caregiver's last Occupation */
  @DatabaseField
  private String lastOccupation;

  /** Client's religion */
  @DatabaseField
  private String religion;

  /** Client's or caregiver's housing context */
  @DatabaseField
  private String housingContext;

  /**
   * A list of strings stored in one column by the custom persister; getCriticalInformation joins
   * it for display.
   */
  @DatabaseField(persisterClass = StringArrayListPersister.class)
  private ArrayList<String> criticalInfo;

  /**
   * A boxed Boolean, so the column can be null; getLdap reports null as false.
   */
  @DatabaseField
  private Boolean ldap;

  /**
   * Not database columns, and Java serialization skips them; they hold only what callers pass to
   * their setters.
   */
  private transient Alarm mostRecentHighestOpenedAlarm;
  private transient long openedAlarmsCount;

  public Person() {
  }

  public Person(int id) {
    this.id = id;
  }

  public Person(ModelContext styleguide) {
    super(styleguide);
  }

  /**
   * The base save hook runs first. Any failure from writing the services is rethrown unchecked, so
   * the error reaches the caller of save.
   */
  @Override
  public void afterSave(boolean created) {
    super.afterSave(created);
    try {
      PersonWriter.forPerson(this, NourishQueryBuilder.dataBaseHelper).savePersonServices();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Each list field gets a new ArrayList holding the same elements, and a null or empty source
   * list becomes an empty list, never null. Fields not assigned here keep their defaults.
   */
  public Person(Person person) {
    this.id = person.getId();
    this.birthDate = person.getBirthDate();

    if (CollectionUtils.isNotEmpty(person.getAddresses())) {
      this.addresses = new ArrayList<>(person.getAddresses());
    } else {
      this.addresses = new ArrayList<>();
    }

    this.address = person.getAddress();
    this.biography = person.getBiography();
    this.email = person.getEmail();
    this.firstName = person.getFirstName();
    this.lastName = person.getLastName();
    this.name = person.getName();
    this.preferredName = person.getPreferredName();
    this.title = person.getTitle();
    this.username = person.getUsername();
    // The photo map is assigned, not copied, so the clone and the source share one map.
    this.photo = person.getPhoto();
    this.language = person.getLanguage();
    this.role = person.getRole();
    this.roleName = person.getRoleName();
    this.manager = person.isManager();
    this.jobDescription = person.getJobDescription();

    if (CollectionUtils.isNotEmpty(person.getMobilePhones())) {
      this.mobilePhones = new ArrayList<>(person.getMobilePhones());
    } else {
      this.mobilePhones = new ArrayList<>();
    }

    if (CollectionUtils.isNotEmpty(person.getCarerUpdateableServices())) {
      this.carerUpdateableServices = new ArrayList<>(person.getCarerUpdateableServices());
    } else {
      this.carerUpdateableServices = new ArrayList<>();
    }

    if (CollectionUtils.isNotEmpty(person.getSubscribedServices())) {
      this.subscribedServices = new ArrayList<>(person.getSubscribedServices());
    } else {
      this.subscribedServices = new ArrayList<>();
    }

    if (CollectionUtils.isNotEmpty(person.getPersonOrganisationUnits())) {
      this.personOrganisationUnits = new ArrayList<>(person.getPersonOrganisationUnits());
    } else {
      this.personOrganisationUnits = new ArrayList<>();
    }

    this.taxId = person.getTaxId();
    this.maritalStatus = person.getMaritalStatus();
    this.nationality = person.getNationality();
    this.ethnicity = person.getEthnicity();
    this.socialSecurityId = person.getSocialSecurityId();
    this.education = person.getEducation();
    this.lastOccupation = person.getLastOccupation();
    this.religion = person.getReligion();
    this.housingContext = person.getHousingContext();
  }

  /**
   * Returns a new object built by the copy constructor, with the same copying rules.
   */
  public Person createPersonClone() {
    return new Person(this);
  }

  public String getAddress() {
    return address;
  }

  public ArrayList<Address> getAddresses() {
    return addresses;
  }

  /**
   * The age is delegated to AgeCalculator, which is passed this person.
   */
  public int getAge() {
    return new AgeCalculator().getAge(this);
  }

  public String getBiography() {
    return biography;
  }

  public Date getBirthDate() {
    return birthDate;
  }

  /**
   * Iterates the collection directly, so it must be non-null, and each entry must have its service
   * set; the ids keep the collection's order.
   */
  public List<Integer> getCarerUpdateableServiceIds() {
    List<Integer> carerUpdateableServiceIds = new ArrayList<Integer>();
    for (CarerUpdateableServices carerUpdateableService : getCarerUpdateableServices()) {
      carerUpdateableServiceIds.add(carerUpdateableService.getService().getId());
    }
    return carerUpdateableServiceIds;
  }

  public Collection<CarerUpdateableServices> getCarerUpdateableServices() {
    return carerUpdateableServices;
  }

  public ArrayList<String> getCriticalInfo() {
    return criticalInfo;
  }

  /**
   * For example, ["Allergy", "DNR"] becomes "Allergy | DNR"; a null or empty list gives null, not
   * "".
   */
  public String getCriticalInformation() {
    if (CollectionUtils.isNotEmpty(getCriticalInfo())) {
      return TextUtils.join(" | ", getCriticalInfo());
    } else {
      return null;
    }
  }

  @Override
  protected Dao<Person, Integer> getDao() throws SQLException {
    return NourishQueryBuilder.dataBaseHelper.getDao(Person.class);
  }

  /**
   * Looks up the "default" key in the photo map; returns null when that key is absent.
   */
  public Photo getDefaultPhoto() {
    return this.getPhoto().get("default");
  }

  public String getEducation() {
    return education;
  }

  public String getEmail() {
    return email;
  }

  public String getEthnicity() {
    return ethnicity;
  }

  /**
   * Returns "" rather than null when there are no numbers.
   */
  public String getFirstMobilePhone() {
    return CollectionUtils.isNotEmpty(getMobilePhones()) ? getMobilePhones().get(0) : "";
  }

  public String getFirstName() {
    return firstName;
  }

  /**
   * Falls back to name if either part is null; empty strings are not treated as missing, so "" and
   * "Lee" give " Lee".
   */
  public String getFullName() {
    if (getFirstName() == null || getLastName() == null) {
      return getName();
    } else {
      return getFirstName() + " " + getLastName();
    }
  }

  public String getGender() {
    return gender;
  }

  public String getHousingContext() {
    return housingContext;
  }

  @Override
  public int getId() {
    return id;
  }

  public String getJobDescription() {
    return jobDescription;
  }

  public String getLanguage() {
    return language;
  }

  public String getLastName() {
    return lastName;
  }

  public String getLastOccupation() {
    return lastOccupation;
  }

  /**
   * Maps a null column to false.
   */
  public Boolean getLdap() {
    return ldap == null ? false : ldap;
  }

  /**
   * Uses the email when StringUtils.isNotEmptyText accepts it, otherwise the username, which may
   * itself be null.
   */
  public String getLogin() {
    if (StringUtils.isNotEmptyText(getEmail())) {
      return getEmail();
    } else {
      return getUsername();
    }
  }

  public String getMaritalStatus() {
    return maritalStatus;
  }

  /**
   * When the list is empty or null, a fresh empty list is returned, so anything added to that
   * result is not kept on the person.
   */
  public ArrayList<String> getMobilePhones() {
    return CollectionUtils.isNotEmpty(mobilePhones) ? mobilePhones : new ArrayList<String>();
  }

  public Alarm getMostRecentHighestOpenedAlarm() {
    return mostRecentHighestOpenedAlarm;
  }

  public String getName() {
    return name;
  }

  public String getNationality() {
    return nationality;
  }

  public long getOpenedAlarmsCount() {
    return openedAlarmsCount;
  }

  public Collection<PersonOrganisationUnit> getPersonOrganisationUnits() {
    return personOrganisationUnits;
  }

  public HashMap<String, Photo> getPhoto() {
    return photo;
  }

  public String getPreferredName() {
    return preferredName;
  }

  /**
   * Uses the preferred name only when isNotEmptyText accepts it, otherwise the first name.
   */
  public String getPreferredOrFirstName() {
    return StringUtils.isNotEmptyText(getPreferredName()) ? getPreferredName() : getFirstName();
  }

  public String getReligion() {
    return religion;
  }

  public String getRole() {
    return role;
  }

  public String getRoleName() {
    return roleName;
  }

  /**
   * Joins the parts with no separator, and string concatenation writes any null part as the text
   * "null".
   */
  public String getSearchText() {
    return this.getName() + this.getFullName() + this.getAddress() + this.getCriticalInformation();
  }

  public String getSex() {
    return sex;
  }

  public String getSocialSecurityId() {
    return socialSecurityId;
  }

  /**
   * Returns a filtered copy, so deleted services are left out of the returned collection while the
   * stored collection is not changed.
   */
  public Collection<SubscribedService> getSubscribedServices() {
    // Keep only services that have not been deleted
    return subscribedServices == null ? null : CollectionUtils.select(subscribedServices,
        subscribedService -> ((SubscribedService) subscribedService).getDeletedAt() == null);
  }

  public String getTaxId() {
    return taxId;
  }

  public String getTitle() {
    return title;
  }

  public String getUsername() {
    return username;
  }

  /**
   * Compares the role with an exact, case-sensitive match against "carer".
   */
  public boolean isCarer() {
    return getRole().equals("carer");
  }

  public boolean isClient() {
    return getRole().equals("client");
  }

  public boolean isManager() {
    return manager;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAddresses(ArrayList<Address> addresses) {
    this.addresses = addresses;
  }

  public void setBiography(String biography) {
    this.biography = biography;
  }

  public void setBirthDate(Date birthDate) {
    this.birthDate = birthDate;
  }

  /**
   * Replaces any existing links with a new list, then adds one link per id, each built with the
   * current getId(). A null or empty list leaves an empty collection.
   */
  public void setCarerServiceIds(List<Integer> carerServicesIds) {
    setCarerUpdateableServices(new ArrayList<CarerUpdateableServices>());
    if (CollectionUtils.isNotEmpty(carerServicesIds)) {
      for (Integer carerServicesId : carerServicesIds) {
        CarerUpdateableServices carerUpdateableService = new CarerUpdateableServices(getId(), carerServicesId);
        getCarerUpdateableServices().add(carerUpdateableService);
      }
    }
  }

  public void setCarerUpdateableServices(Collection<CarerUpdateableServices> carerUpdateableServices) {
    this.carerUpdateableServices = carerUpdateableServices;
  }

  public void setCriticalInfo(ArrayList<String> criticalInfo) {
    this.criticalInfo = criticalInfo;
  }

  public void setEducation(String education) {
    this.education = education;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setEthnicity(String ethnicity) {
    this.ethnicity = ethnicity;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setHousingContext(String housingContext) {
    this.housingContext = housingContext;
  }

  @Override
  public void setId(int id) {
    this.id = id;
  }

  public void setJobDescription(String jobDescription) {
    this.jobDescription = jobDescription;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setLastOccupation(String lastOccupation) {
    this.lastOccupation = lastOccupation;
  }

  public void setLdap(Boolean ldap) {
    this.ldap = ldap;
  }

  public void setManager(boolean manager) {
    this.manager = manager;
  }

  public void setMaritalStatus(String maritalStatus) {
    this.maritalStatus = maritalStatus;
  }

  public void setMobilePhones(ArrayList<String> mobilePhones) {
    this.mobilePhones = mobilePhones;
  }

  public void setMostRecentHighestOpenedAlarm(Alarm alarm) {
    this.mostRecentHighestOpenedAlarm = alarm;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNationality(String nationality) {
    this.nationality = nationality;
  }

  public void setOpenedAlarmsCount(long openedAlarmsCount) {
    this.openedAlarmsCount = openedAlarmsCount;
  }

  /**
   * Like setCarerServiceIds, this always replaces the collection first and leaves it empty for a
   * null or empty list.
   */
  public void setPersonOrganisationUnitIds(List<Integer> organisationIds) {
    setPersonOrganisationUnits(new ArrayList<PersonOrganisationUnit>());
    if (CollectionUtils.isEmpty(organisationIds)) {
      return;
    }
    // One stub Person holding only the id is shared by every link, and each OrganisationUnit stub
    // holds only its id.
    Person person = new Person(getId());
    for (Integer organisationId : organisationIds) {
      OrganisationUnit organisationUnit = new OrganisationUnit(organisationId);
      getPersonOrganisationUnits().add(new PersonOrganisationUnit(person, organisationUnit));
    }
  }

  public void setPersonOrganisationUnits(Collection<PersonOrganisationUnit> personOrganisationUnits) {
    this.personOrganisationUnits = personOrganisationUnits;
  }

  public void setPhoto(HashMap<String, Photo> photo) {
    this.photo = photo;
  }

  public void setPreferredName(String preferredName) {
    this.preferredName = preferredName;
  }

  public void setReligion(String religion) {
    this.religion = religion;
  }

  public void setRole(String role) {
    this.role = role;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public void setSocialSecurityId(String socialSecurityId) {
    this.socialSecurityId = socialSecurityId;
  }

  public void setSubscribedServices(Collection<SubscribedService> subscribedServices) {
    this.subscribedServices = subscribedServices;
  }

  public void setTaxId(String taxId) {
    this.taxId = taxId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  /**
   * Prints only a few fields. The subscribed services are read straight from the field, so deleted
   * ones are shown too, and an empty collection prints as "null".
   */
  @Override
  public String toString() {
    return "Person{" +
            "id=" + id +
            ", preferredName='" + preferredName + '\'' +
            ", role='" + role + '\'' +
            ", manager=" + manager +
            ", carerUpdateableServices=" + (CollectionUtils.isNotEmpty(carerUpdateableServices) ? carerUpdateableServices.toString() : "null") +
            ", subscribedServices=" + (CollectionUtils.isNotEmpty(subscribedServices) ? subscribedServices.toString() : "null") +
            ", personOrganisationUnits=" + (CollectionUtils.isNotEmpty(personOrganisationUnits) ? personOrganisationUnits.toString() : "null") +
            '}';
  }

}
