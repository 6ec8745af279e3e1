/*
 * Converts people between the domain Person and the API PersonApi. Photos go through
 * PhotoTransformer, addresses through AddressTransformer and organisation units through
 * OrganisationUnitMapper. Phone numbers are reshaped in both directions: on the way in, the API's
 * typed number list becomes strings like "0123 456 (home)", and toApiModel splits such strings
 * back into typed numbers. Incoming carer service ids are narrowed to those the current Session
 * lists, so the result depends on session state at call time.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import app.config2.Preconditions;
import app.util.Session;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.PersonApi;
import uk.co.elladex.carerapp.data.api.model.PhoneNumbersApi;
import uk.co.elladex.carerapp.data.api.model.PhotoApi;
import uk.co.elladex.carerapp.data.model.CarerUpdateableServices;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.Photo;

public class PersonTransformer extends ModelMapper<Person, PersonApi> {

    private final AddressTransformer addressTransformer;

    private final HealthProfileMapper contactTransformer;

    private final OrganisationUnitMapper organisationUnitTransformer;

    private final PhotoTransformer photoTransformer;

    /**
     * Session that filterCarerServiceIds consults for the service ids the current session lists.
     */
    private final Session profileTransformer;

    public PersonTransformer(
        final AddressTransformer addressTransformer,
        final HealthProfileMapper contactTransformer,
        final OrganisationUnitMapper organisationUnitTransformer,
        final PhotoTransformer photoTransformer,
        final Session profileTransformer) {
        this.addressTransformer = addressTransformer;
        this.contactTransformer = contactTransformer;
        this.organisationUnitTransformer = organisationUnitTransformer;
        this.photoTransformer = photoTransformer;
        this.profileTransformer = profileTransformer;
    }

    /**
     * Intersects the given ids with the session's service ids, keeping input order and duplicates;
     * null or empty input yields a new empty list. Example: [3, 5, 5, 7] against session ids [5,
     * 7, 9] gives [5, 5, 7]. It works on a copy, so the caller's list is not changed.
     */
    private List filterCarerServiceIds(List carerServiceIds) {
        if (CollectionUtils.isEmpty(carerServiceIds)) {
            return new ArrayList();
        }

        final List<Integer> serviceIds = new ArrayList<>(carerServiceIds);
        serviceIds.retainAll(profileTransformer.getServiceIds());

        return serviceIds;
    }

    @Override
    public Person toDomain(PersonApi model) {
        return fromApi((PersonApi) model);
    }

    @Override
    public PersonApi toApi(Person model) {
        return toApiModel((Person) model);
    }

    /**
     * Writes back only part of the Person: title, first and last names, birth date and the other
     * profile details that fromApi reads are not set here.
     */
    public PersonApi toApiModel(final Person person) {
        Preconditions.check(
            person != null,
            "Cannot transform a null value"
        );

        PersonApi personApi = new PersonApi();
        personApi.setId(person.getId());
        personApi.setRole(person.getRole());
        personApi.setLanguage(person.getLanguage());
        personApi.setName(person.getName());
        personApi.setGender(person.getGender());
        personApi.setSex(person.getSex());
        personApi.setEmail(person.getEmail());
        personApi.setUsername(person.getUsername());
        // Each photo resolution key maps to its own converted photo; a null photo map leaves the
        // API photo unset.
        if (person.getPhoto() != null) {
            personApi.setPhoto(new HashMap<>());
            for (String resolution : person.getPhoto().keySet()) {
                personApi.getPhoto().put(
                    resolution, photoTransformer.toApiModel((Photo) person.getPhoto().get(resolution))
                );
            }
        }

        // Both lists are set whenever there is at least one phone, so either list may be empty,
        // and strings without " (" go to mobilePhones unchanged. With a split limit of -1, "0123
        // (a (b)" gives "0123", "a" and "b)". Only the first two parts are used, so this becomes
        // number "0123" with type "a".
        if (CollectionUtils.isNotEmpty(person.getMobilePhones())) {
            ArrayList<PhoneNumbersApi> phoneNumbers = new ArrayList<>();
            ArrayList<String> mobilePhoneNumbers = new ArrayList<>();
            for (String s : person.getMobilePhones()) {
                if (s.contains(" (")) {
                    // Example: "0123 456 (home)" splits into "0123 456" and "home)", and the
                    // closing bracket is then stripped. A "(" with no space before it is kept
                    // as a plain mobile number.
                    String[] str = s.split(" \\(", -1);
                    phoneNumbers.add(new PhoneNumbersApi(str[0], str[1].replace(")", "")));
                } else {
                    mobilePhoneNumbers.add(s);
                }
            }
            personApi.setMobilePhones(mobilePhoneNumbers);
            personApi.setPhoneNumbers(phoneNumbers);
        }

        // Empty critical info is left unset on the API model rather than sent as an empty list.
        if (CollectionUtils.isNotEmpty(person.getCriticalInfo())) {
            personApi.setCriticalInfo(person.getCriticalInfo());
        }
        personApi.setAddress(person.getAddress());
        personApi.setManager(person.isManager());
        personApi.setJobDescription(person.getJobDescription());
        personApi.setRoleName(person.getRoleName());

        // Sends only the id of each carer updateable service, in list order; every entry must have
        // a service, since its id is read without a check.
        if (CollectionUtils.isNotEmpty(person.getCarerUpdateableServices())) {
            List<Integer> carerServiceIds = new ArrayList<>();
            for (CarerUpdateableServices c : person.getCarerUpdateableServices()) {
                carerServiceIds.add(c.getService().getId());
            }
            personApi.setServiceIds(carerServiceIds);
        }

        // Each person organisation unit contributes its organisation unit, converted by unitToApi,
        // and not the link record itself.
        if (CollectionUtils.isNotEmpty(person.getPersonOrganisationUnits())) {
            final List ids = new ArrayList<>();

            for (PersonOrganisationUnit s : person.getPersonOrganisationUnits()) {
                ids.add(
                    organisationUnitTransformer.unitToApi(s.getOrganisationUnit())
                );
            }
            personApi.setOrganisationUnits(ids);
        }

        return personApi;
    }

    /**
     * Copies the full profile one field at a time after the null check, then fills in the
     * collections that need conversion or filtering.
     */
    public Person fromApi(final PersonApi personApi) {
        Preconditions.check(
            personApi != null,
            "Cannot transform a null value"
        );

        Person person = new Person();
        person.setId(personApi.getId());
        person.setRole(personApi.getRole());
        person.setLanguage(personApi.getLanguage());
        person.setName(personApi.getName());
        person.setTitle(personApi.getTitle());
        person.setFirstName(personApi.getFirstName());
        person.setLastName(personApi.getLastName());
        person.setPreferredName(personApi.getPreferredName());
        person.setGender(personApi.getGender());
        person.setSex(personApi.getSex());
        person.setEmail(personApi.getEmail());
        person.setBirthDate(personApi.getBirthDate());
        person.setUsername(personApi.getUsername());
        person.setBiography(personApi.getBiography());
        person.setTaxId(personApi.getTaxId());
        person.setMaritalStatus(personApi.getMaritalStatus());
        person.setNationality(personApi.getNationality());
        person.setEthnicity(personApi.getEthnicity());
        person.setSocialSecurityId(personApi.getSocialSecurityId());
        person.setEducation(personApi.getEducation());
        person.setLastOccupation(personApi.getLastOccupation());
        person.setReligion(personApi.getReligion());
        person.setHousingContext(personApi.getHousingContext());
        person.setLdap(personApi.getLdap());
        // Rebuilds the photo map key by key with photoTransformer.fromApi, which resolves each
        // photo URL.
        if (personApi.getPhoto() != null) {
            person.setPhoto(new HashMap<>());
            for (String resolution : (Set<String>) personApi.getPhoto().keySet()) {
                person.getPhoto().put(resolution, photoTransformer.fromApi((PhotoApi) personApi.getPhoto().get(resolution)));
            }
        }

        // Typed phone numbers take priority, and when they are present the untyped mobilePhones
        // list is ignored. Example: number "0123 456" with type "home" becomes "0123 456 (home)",
        // the same format that toApiModel splits apart again.
        if (CollectionUtils.isNotEmpty(personApi.getPhoneNumbers())) {
            ArrayList<String> mobilePhoneNumbers = new ArrayList<>();
            for (PhoneNumbersApi p : (ArrayList<PhoneNumbersApi>) personApi.getPhoneNumbers()) {
                mobilePhoneNumbers.add(p.getPhoneNumber() + " (" + p.getPhoneType() + ")");
            }
            person.setMobilePhones(mobilePhoneNumbers);
        } else if (CollectionUtils.isNotEmpty(personApi.getMobilePhones())) {
            person.setMobilePhones(personApi.getMobilePhones());
        }

        if (CollectionUtils.isNotEmpty(personApi.getCriticalInfo())) {
            person.setCriticalInfo(personApi.getCriticalInfo());
        }
        person.setAddress(personApi.getAddress());
        person.setAddresses(
            new ArrayList(
                addressTransformer.toDomainList(personApi.getAddresses())
            )
        );
        person.setManager(personApi.isManager());
        person.setJobDescription(personApi.getJobDescription());
        person.setRoleName(personApi.getRoleName());
        // Filters service ids against the session, so ids the session does not list are dropped
        // from the person.
        person.setCarerServiceIds(
            filterCarerServiceIds(personApi.getServiceIds())
        );
        person.setPersonOrganisationUnitIds(personApi.getOrganisationUnitIds());

        return person;
    }
}
