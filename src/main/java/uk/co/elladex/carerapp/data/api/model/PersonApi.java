/*
 * Carries a person record as Gson reads and writes it. Each annotated field binds to its
 * snake_case key; unannotated fields such as name, email and role use whatever key the Gson naming
 * policy gives them. Nested parts are other API models filled in the same pass: addresses, health
 * profile, organisation units, phone numbers and photos. Getters and setters only read and replace
 * field references, with no checks. Free-form preferences stay as raw JSON and are read one key at
 * a time through getPreference.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PersonApi extends ApiBaseModelWithId {
    /**
     * address_caption is a single display string. The structured addresses live in the addresses
     * list, and setAddress changes only this caption.
     */
    @SerializedName("address_caption")
    private String address;
    private ArrayList<AddressApi> addresses;
    @SerializedName("authentication_token")
    private String authToken;
    private String biography;
    /**
     * birth_date is turned into a Date by whatever date handling is registered on the Gson
     * instance that reads this object.
     */
    @SerializedName("birth_date")
    private Date birthDate;
    private String education;
    private String name;
    private String email;
    private String ethnicity;
    @SerializedName("first_name")
    private String firstName;
    /**
     * Primitive boolean, so a person whose JSON lacks force_password_change reads as false.
     */
    @SerializedName("force_password_change")
    private boolean forcePasswordChange;
    private String gender;
    private String role;
    @SerializedName("health_profile")
    private HealthProfileApi healthProfile;
    @SerializedName("housing_context")
    private String housingContext;
    @SerializedName("job_description")
    private String jobDescription;
    private String language;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("last_occupation")
    private String lastOccupation;
    /**
     * Boxed Boolean, unlike manager. An absent ldap key stays null, so getLdap can return true,
     * false or null.
     */
    @SerializedName("ldap")
    private Boolean ldap;
    /**
     * Primitive boolean, so an absent key reads as false.
     */
    private boolean manager;
    @SerializedName("marital_status")
    private String maritalStatus;
    @SerializedName("mobile_phones")
    private ArrayList<String> mobilePhones;
    private String nationality;
    @SerializedName("organisation_unit_ids")
    private List<Integer> organisationUnitIds;
    @SerializedName("organisation_units")
    private List<OrganisationUnitApi> organisationUnits;
    @SerializedName("phone_numbers")
    private ArrayList<PhoneNumbersApi> phoneNumbers;
    /**
     * Maps each key of the photo JSON object to a PhotoApi. The keys are whatever the JSON
     * carries; nothing here checks them.
     */
    private HashMap<String, PhotoApi> photo;
    @SerializedName("organisation_role_name")
    private String roleName;
    @SerializedName("service_ids")
    private List<Integer> serviceIds;
    private String sex;
    private String title;
    private String religion;
    @SerializedName("social_security_id")
    private String socialSecurityId;
    @SerializedName("tax_id")
    private String taxId;
    private String username;
    @SerializedName("preferred_name")
    private String preferredName;
    /**
     * Each value is kept as an untyped JsonObject tree and left for the caller to interpret
     * through getPreference.
     */
    private HashMap<String, JsonObject> preferences;

    public String getPreferredName() {
        return preferredName;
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
     * Like the other raw-typed getters here, it returns the stored list itself. Elements come out
     * as Object and must be cast to Integer.
     */
    public List getServiceIds() {
        return serviceIds;
    }

    public String getSex() {
        return sex;
    }

    public String getSocialSecurityId() {
        return socialSecurityId;
    }

    public String getTaxId() {
        return taxId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isManager() {
        return manager;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Writes criticalInfo, which is declared further down the class. Java lets methods use fields
     * regardless of where they are declared.
     */
    public void setCriticalInfo(ArrayList criticalInfo) {
        this.criticalInfo = criticalInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLdap(Boolean ldap) {
        this.ldap = ldap;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public void setMobilePhones(ArrayList mobilePhones) {
        this.mobilePhones = mobilePhones;
    }

    public void setOrganisationUnitIds(List organisationUnitIds) {
        this.organisationUnitIds = organisationUnitIds;
    }

    public void setOrganisationUnits(List organisationUnits) {
        this.organisationUnits = organisationUnits;
    }

    public void setPhoneNumbers(ArrayList phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setPhoto(HashMap photo) {
        this.photo = photo;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServiceIds(List serviceIds) {
        this.serviceIds = serviceIds;
    }

    public String getAddress() {
        return address;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Bound to the plural key critical_infos. It holds plain strings, not nested objects.
     */
    @SerializedName("critical_infos")
    private ArrayList<String> criticalInfo;

    public ArrayList getAddresses() {
        return addresses;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBiography() {
        return biography;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public ArrayList getCriticalInfo() {
        return criticalInfo;
    }

    public String getEducation() {
        return education;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean isForcePasswordChange() {
        return forcePasswordChange;
    }

    public String getGender() {
        return gender;
    }

    public HealthProfileApi getHealthProfile() {
        return healthProfile;
    }

    public String getHousingContext() {
        return housingContext;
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
     * Returns null when the JSON had no ldap key, so check for null before unboxing.
     */
    public Boolean getLdap() {
        return ldap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public ArrayList getMobilePhones() {
        return mobilePhones;
    }

    public String getNationality() {
        return nationality;
    }

    public List getOrganisationUnitIds() {
        return organisationUnitIds;
    }

    public ArrayList getPhoneNumbers() {
        return phoneNumbers;
    }

    public HashMap getPhoto() {
        return photo;
    }

    /**
     * Returns null both when no preferences object was read and when the key is not in it. For
     * example, with preferences {"a": {...}}, getPreference("a") gives that object and
     * getPreference("b") gives null.
     */
    public JsonObject getPreference(String preferenceKey) {
        return preferences == null ? null : preferences.get(preferenceKey);
    }
}
