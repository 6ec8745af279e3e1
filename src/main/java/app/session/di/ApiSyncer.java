/*
 * Keeps the device database in step with records received from the server and pulls in any related
 * records it references but does not yet hold. Each public save method collects the ids its
 * records point to (clients, carers, services, provided and subscribed services, interactions,
 * alarms, instances) into the pending sets. It then calls refreshExistingIds to drop ids that are
 * already stored or already seen, fetches what is left through the fetch helpers, and persists its
 * own records last. The fetch helpers call save methods in turn, so one save can chain through
 * several others (for example fetchCarers → saveCarers → fetchServices → saveServices), all
 * sharing the same id sets. When a bulk persist fails, saveIndividually retries record by record
 * and reports the first record that fails. Checked exceptions are passed up unchecked through
 * sneakyThrow.
 */
package app.session.di;

import app.util.Session;

import android.text.TextUtils;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.elladex.carerapp.business.job.api.ApiResponseUtils;
import uk.co.elladex.carerapp.business.job.api.AuthenticationException;
import uk.co.elladex.carerapp.business.job.api.ForbiddenException;
import uk.co.elladex.carerapp.business.job.api.NourishLoginException;
import uk.co.elladex.carerapp.business.job.api.NourishRequestException;
import uk.co.elladex.carerapp.business.job.api.ServerMaintenance;
import uk.co.elladex.carerapp.data.api.model.AlarmApi;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModelWithId;
import uk.co.elladex.carerapp.data.api.model.ClientOrganisationUnitApi;
import uk.co.elladex.carerapp.data.api.model.InteractionApi;
import uk.co.elladex.carerapp.data.api.model.MessageApi;
import uk.co.elladex.carerapp.data.api.model.NeedApi;
import uk.co.elladex.carerapp.data.api.model.NeedProvidedServiceApi;
import uk.co.elladex.carerapp.data.api.model.NourishInstanceApi;
import uk.co.elladex.carerapp.data.api.model.OrganisationUnitStatesApi;
import uk.co.elladex.carerapp.data.api.model.PermissionsApi;
import uk.co.elladex.carerapp.data.api.model.PersonApi;
import uk.co.elladex.carerapp.data.api.model.ProvidedServiceApi;
import uk.co.elladex.carerapp.data.api.model.ServiceApi;
import uk.co.elladex.carerapp.data.api.model.ServiceSummaryApi;
import uk.co.elladex.carerapp.data.api.model.ShiftAllocationApi;
import uk.co.elladex.carerapp.data.api.model.SkinConditionApi;
import uk.co.elladex.carerapp.data.api.model.SubscribedServiceApi;
import uk.co.elladex.carerapp.data.api.model.request.QueryRequest;
import uk.co.elladex.carerapp.data.api.model.response.ActiveClientTypesAndStatusesResponse;
import uk.co.elladex.carerapp.data.api.model.response.CarerOrganisationUnitResponse;
import uk.co.elladex.carerapp.data.api.model.response.CarersResponse;
import uk.co.elladex.carerapp.data.api.model.response.ClientsResponse;
import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;
import uk.co.elladex.carerapp.data.api.model.response.NourishInstanceResponse;
import uk.co.elladex.carerapp.data.api.model.response.ProvidedServicesResponse;
import uk.co.elladex.carerapp.data.api.model.response.ServicesResponse;
import uk.co.elladex.carerapp.data.api.model.response.SubscribedServiceResponse;
import uk.co.elladex.carerapp.data.model.CarerUpdateableServices;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;

import app.api.service.NourishInstancesApi;
import app.api.service.OrganisationUnitsApi;
import app.api.service.ServicesApi;
import org.apache.commons.collections4.CollectionUtils;
import de.greenrobot.event.EventBus;
import app.mapper.ModelMapper;
import events.ProgressUpdate;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;
import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

/**
 * Synchronizes every API object received from the web or downloaded from other remote sources with
 * the device SQL database and provides various methods to fetch the required related objects.
 *
 */
public class ApiSyncer {
    /**
     * Pending sets hold ids referenced by incoming records that may still need fetching.
     * removeStaleIds trims each one against its matching existing set, and the fetch helpers send
     * whatever is left to the server. An id whose fetch fails or comes back without it stays here
     * and is asked for again on a later refresh. pendingProvidedServiceIds is the only one that is
     * ever cleared.
     */
    private Set pendingAlarmIds = new HashSet();
    private Set pendingInteractionIds = new HashSet();
    private Set pendingClientIds = new HashSet();
    private Set pendingPersonIds = new HashSet();
    private Set pendingServiceIds = new HashSet();
    private Set pendingProvidedServiceIds = new HashSet();
    private Set pendingSubscribedServiceIds = new HashSet();
    private Set pendingInstanceIds = new HashSet();
    /**
     * Existing sets hold ids known to be stored or just received. loadExistingIds fills them from
     * database lookups, and the save methods add ids as records arrive. Nothing in this class
     * removes from them, so within one ApiSyncer they act as a growing cache that stops repeat
     * fetches. Note the pairing in removeStaleIds: pending client ids are checked against
     * existingPersonIds, and pending person ids against existingCarerIds.
     */
    private Set existingInteractionIds = new HashSet();
    private Set existingAlarmIds = new HashSet();
    private Set existingPersonIds = new HashSet();
    private Set existingCarerIds = new HashSet();
    private Set existingServiceIds = new HashSet();
    private Set existingProvidedServiceIds = new HashSet();
    private Set existingSubscribedServiceIds = new HashSet();
    private Set existingInstanceIds = new HashSet();
    /**
     * These collaborators do the storage and mapping: entitySaver writes mapped collections into a
     * table handle from collectionDataSources, and modelConverters supplies the mapper from API
     * objects to stored models for each table.
     */
    private final CollectionPersister entitySaver;
    private final CollectionDataSources collectionDataSources;
    private final AppDependencies modelConverters;
    private final OrganisationUnitsApi carerApi;
    private final ServicesApi serviceApiClient;
    private final NourishInstancesApi instanceApiClient;
    private final Session sessionProvider;
    private final AppSignalHelper requestCallAdapter;
    private final EventBus progressReporter;

    /**
     * Instantiates a new API syncer.
     *
     * @param entitySaver           the entity saver
     * @param database         the database
     * @param modelConverters       the model converters
     * @param carerApi              the carer API object
     * @param serviceApiClient        the service API object
     * @param instanceApiClient      the nourish instance API object
     * @param sessionProvider        the session provider
     * @param requestCallAdapter the request call adapter
     * @param progressReporter       the event bus for progress updates
     */
    public ApiSyncer(CollectionPersister entitySaver,
                     CollectionDataSources database,
                     AppDependencies modelConverters,
                     OrganisationUnitsApi carerApi,
                     ServicesApi serviceApiClient,
                     NourishInstancesApi instanceApiClient,
                     Session sessionProvider,
                     AppSignalHelper requestCallAdapter,
                     EventBus progressReporter) {
        this.entitySaver = entitySaver;
        this.collectionDataSources = database;
        this.modelConverters = modelConverters;
        this.carerApi = carerApi;
        this.serviceApiClient = serviceApiClient;
        this.instanceApiClient = instanceApiClient;
        this.sessionProvider = sessionProvider;
        this.requestCallAdapter = requestCallAdapter;
        this.progressReporter = progressReporter;
    }

    // Fetch and save related objects methods.

    private void pruneNeedServices(List needsApi) {
        // Runs in saveNeeds after fetchProvidedServices, so the set now holds only provided
        // service ids that were neither stored nor returned by the server. Every need link to one
        // of those ids is removed. For example, a need linking to 5 and 7 where only 5 exists ends
        // up with pending {7}, and the need keeps only its link to 5.
        for (Integer id : (Set<Integer>) pendingProvidedServiceIds) {
            for (NeedApi needApi : (List<NeedApi>) needsApi) {
                List needProvidedServices = new ArrayList();
                List providedServices = needApi.getNeedProvidedServices();
                for (NeedProvidedServiceApi providedService : (List<NeedProvidedServiceApi>) providedServices) {
                    if (providedService.getProvidedServiceId() == id.intValue()) {
                        needProvidedServices.add(providedService);
                    }
                }
                if (CollectionUtils.isNotEmpty(needProvidedServices)) {
                    // The list is changed in place and then set back on the need, so the mapper
                    // sees the pruned links.
                    providedServices.removeAll(needProvidedServices);
                    needApi.setNeedProvidedServices(providedServices);
                }
            }
        }
        // Clearing stops later refreshes from fetching or pruning these ids again, so they are not
        // retried.
        pendingProvidedServiceIds.clear();
    }

    /**
     * Runs in saveCarers after fetchServices. Because saveServices adds ids to existingServiceIds
     * without refreshing, the difference computed here is the set of service ids that are still
     * unknown after the fetch. Those ids are removed from every carer's updateable service list
     * before the carers are persisted. For example, a carer listing 3 and 9 where only 3 was
     * stored or returned keeps just 3. pendingServiceIds itself is not cleared, so the missing ids
     * are asked for again later.
     */
    private void pruneCarerServices(Collection persons) {
        List missingServiceIds = new ArrayList(pendingServiceIds);
        missingServiceIds.removeAll(existingServiceIds);
        if (CollectionUtils.isNotEmpty(missingServiceIds)) {
            for (Person person : (Collection<Person>) persons) {
                person.getCarerUpdateableServiceIds().removeAll(missingServiceIds);
            }
        }
    }

    /**
     * Runs in saveMessages after the messages were persisted, so the delete reaches rows written
     * moments earlier. CollectionUtils.isEmpty treats a null receiver list the same as an empty
     * one.
     */
    private void deleteMessagesWithReceivers(List messageApis) throws SQLException {
        List messageIdsWithReceivers = new ArrayList();
        for (MessageApi messageApiObject : (List<MessageApi>) messageApis) {
            if (CollectionUtils.isEmpty(messageApiObject.getReceiverIds())) {
                messageIdsWithReceivers.add(messageApiObject.getId());
            }
        }
        // Stored messages that have no receivers are deleted again.
        collectionDataSources.messageQuery.whereIds(messageIdsWithReceivers).delete();
    }

    private void removeMessagesWithMissingSenders(List messageApis) throws SQLException {
        // Do not handle messages whose sender is not stored locally.
        List<MessageApi> messagesWithMissingSenders = new ArrayList<>();
        for (MessageApi messageApiObject : (List<MessageApi>) messageApis) {
            // This is one database lookup per message, by id alone: the collection's first()
            // keeps only some roles, and a sender of any role is stored by fetchCarers.
            if (collectionDataSources.nonSystemPersonCollection.checkWhichIdsExist(
                    Collections.singleton(messageApiObject.getSenderId())).isEmpty()) {
                messagesWithMissingSenders.add(messageApiObject);
            }
        }
        // This removes entries from the list that was passed in. When saveMessages is called with
        // onlyUnread false, that is the caller's own list, which shrinks as a result.
        messageApis.removeAll(messagesWithMissingSenders);
    }

    /**
     * Each pending set loses the ids present in its paired existing set. For example, pending
     * interactions {10, 11} with existing {11} leave {10} to fetch.
     */
    private void removeStaleIds() {
        pendingInteractionIds.removeAll(existingInteractionIds);
        pendingAlarmIds.removeAll(existingAlarmIds);
        pendingClientIds.removeAll(existingPersonIds);
        pendingPersonIds.removeAll(existingCarerIds);
        pendingServiceIds.removeAll(existingServiceIds);
        pendingProvidedServiceIds.removeAll(existingProvidedServiceIds);
        pendingSubscribedServiceIds.removeAll(existingSubscribedServiceIds);
        pendingInstanceIds.removeAll(existingInstanceIds);
    }

    /**
     * Zero and null are dropped before the lookup so they are never queried. The database lookup
     * then records which pending ids are already stored, and those are subtracted from the pending
     * sets. For example, pending carers {0, null, 4, 8} with 4 stored send {4, 8} to the lookup
     * and leave {8} pending. Every save method calls this between collecting ids and fetching.
     */
    private void refreshExistingIds() {
        removeNullAndZeroIds();
        loadExistingIds();
        removeStaleIds();
        removeNullAndZeroIds();
    }

    /**
     * Saves the records one by one so that the record which cannot be saved is reported.
     */
    private void saveIndividually(
            BaseModelDao collectionDao, ModelMapper collectionTransformer, List apiList) {
        try {
            for (ApiBaseModelWithId apiObject : new ArrayList<ApiBaseModelWithId>(apiList)) {
                NourishModel model = (NourishModel) collectionTransformer.toDomain(apiObject);
                List items = new ArrayList();
                items.add(model);
                try {
                    entitySaver.persist(collectionDao, items);
                } catch (Exception ex) {
                    throw new NourishLoginException(
                            apiObject.getClass().getSimpleName(),
                            apiObject.getId(),
                            ex.getMessage());
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Replaces the object's id with the id of the stored person/unit row for the same person and
     * unit, or 0 when no such row exists, so that the mapped record carries the id of the row it
     * matches.
     */
    private void resolveOrgUnitId(OrganisationUnitStatesApi orgUnitStates) {
        int unitId = findOrganisationUnitId(
                orgUnitStates.getPersonId(),
                orgUnitStates.getOrganisationUnitId());
        orgUnitStates.setId(unitId);
    }

    /**
     * Queries one batch of interactions by id within the current organisation unit and appends the
     * results to resultList. An unsuccessful response or an empty body adds nothing and raises no
     * error. An IOException is wrapped in a plain Throwable.
     */
    private void fetchInteractions(Integer[] idsBatch, List resultList) throws Throwable {
        try {
            Map args = new HashMap();
            args.put("ids", idsBatch);
            QueryRequest request = new QueryRequest(args);
            Call interactionCall = carerApi
                    .queryInteractionsUnsorted(sessionProvider.getOrganisationUnit().getId(), request);
            Response interactionsResponse =
                    ApiResponseUtils.executeRequestWithSignal(interactionCall, requestCallAdapter);
            if (interactionsResponse.isSuccessful() && interactionsResponse.body() != null) {
                resultList.addAll(
                        ((InteractionsResponse) interactionsResponse.body()).getInteractions());
            }
        } catch (IOException ioError) {
            throw new Throwable(ioError);
        }
    }

    /**
     * Same lookup as resolveOrgUnitId, applied to client/unit links before saveClientOrgUnits
     * persists them.
     */
    private void resolveClientOrgUnitId(ClientOrganisationUnitApi clientOrgUnit) {
        int unitId = findOrganisationUnitId(
                clientOrgUnit.getPersonId(),
                clientOrgUnit.getOrganisationUnitId()
        );
        clientOrgUnit.setId(unitId);
    }

    /**
     * Each lookup returns the subset of pending ids already present in its table, and that subset
     * is added to the matching existing set. Instance ids are the exception: every stored instance
     * id is loaded, whatever is pending. That matters to fetchInstances, which does nothing while
     * existingInstanceIds is empty. A database error is rethrown as a RuntimeException.
     */
    private void loadExistingIds() {
        try {
            existingInteractionIds.addAll(collectionDataSources.interactionQuery.checkWhichIdsExist(
                    pendingInteractionIds));
            existingAlarmIds.addAll(collectionDataSources.alarmCollection.checkWhichIdsExist(
                    pendingAlarmIds));
            existingPersonIds.addAll(collectionDataSources.personQuery.checkWhichIdsExist(
                    pendingClientIds));
            existingCarerIds.addAll(collectionDataSources.nonSystemPersonCollection.checkWhichIdsExist(
                    pendingPersonIds));
            existingServiceIds.addAll(collectionDataSources.serviceQuery.checkWhichIdsExist(
                    pendingServiceIds));
            existingProvidedServiceIds.addAll(collectionDataSources.providedServiceCollection.checkWhichIdsExist(
                    pendingProvidedServiceIds));
            existingSubscribedServiceIds.addAll(
                    collectionDataSources.subscribedServiceQuery.checkWhichIdsExist(pendingSubscribedServiceIds));
            existingInstanceIds.addAll(
                    collectionDataSources.nourishInstanceCollection.allIdsAsList());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Selects the current unit's person/unit rows whose person id is in existingPersonIds and
     * whose state is neither "left" nor "not_admitted". Each selected row is set to "left" and
     * saved. existingPersonIds holds every client id seen by this object, not only the ones in the
     * current call. In saveClientOrgUnits this runs before the incoming links are persisted, and
     * those links were given the ids of the matching rows in resolveClientOrgUnitId.
     */
    private void markPersonsLeft() throws SQLException {
        Collection leftPersons =
                collectionDataSources.personOrganisationUnitCollection
                        .wherePersonIds(Ints.toArray(existingPersonIds))
                        .whereNotState(
                                "left",
                                "not_admitted")
                        .whereOrganisationUnitId(sessionProvider.getOrganisationUnit().getId())
                        .all();
        for (Object item : leftPersons) {
            PersonOrganisationUnit personOrgUnit = (PersonOrganisationUnit) item;
            personOrgUnit.setState("left");
        }
        collectionDataSources.personOrganisationUnitCollection.save(leftPersons);
    }

    /**
     * On a Set, remove(0) boxes to Integer zero and removes that value; a Set has no removal by
     * index. After this, zero and null ids are never looked up or fetched.
     */
    private void removeNullAndZeroIds() {
        pendingInteractionIds.remove(0);
        pendingInteractionIds.remove(null);
        pendingAlarmIds.remove(0);
        pendingAlarmIds.remove(null);
        pendingClientIds.remove(0);
        pendingClientIds.remove(null);
        pendingPersonIds.remove(0);
        pendingPersonIds.remove(null);
        pendingServiceIds.remove(0);
        pendingServiceIds.remove(null);
        pendingProvidedServiceIds.remove(0);
        pendingProvidedServiceIds.remove(null);
        pendingSubscribedServiceIds.remove(0);
        pendingSubscribedServiceIds.remove(null);
        pendingInstanceIds.remove(0);
        pendingInstanceIds.remove(null);
    }

    /**
     * Keeps only links whose provided service id is above zero and installs the filtered list as a
     * new list. saveNeeds calls this before collecting ids, so zero or negative ids never become
     * pending.
     */
    private void filterNeedProvidedServices(NeedApi needApi) {
        List items =
                (List) Stream.of(needApi.getNeedProvidedServices())
                        .filter((item) -> hasPositiveProvidedServiceId((NeedProvidedServiceApi) item))
                        .collect(Collectors.toList());
        needApi.setNeedProvidedServices(items);
    }

    // ==============================
    // ===   Retrieve API data helpers   ===
    // ==============================

    private void fetchCarers() throws Throwable {
        // Asks the server for the pending carers within the current unit. saveCarers stores them,
        // adds their ids to existingCarerIds and refreshes, which trims them from
        // pendingPersonIds. If no carers come back, the follow-up request is skipped. Otherwise a
        // second request, reusing the ids captured before the save, fetches those carers'
        // organisation unit states, which saveOrgUnitStates stores. An IOException is wrapped in a
        // plain Throwable.
        if (!CollectionUtils.isEmpty(pendingPersonIds)) {
            Set persons = (Set) pendingPersonIds;
            Integer[] items = (Integer[]) persons.toArray(new Integer[persons.size()]);
            try {
                Call carerCall =
                        carerApi.getCarers(
                                sessionProvider.getOrganisationUnit().getId(),
                                items);
                Response carersResponse =
                        ApiResponseUtils.executeRequestWithSignal(carerCall, requestCallAdapter);
                if (carersResponse.isSuccessful() && carersResponse.body() != null
                        && CollectionUtils.isNotEmpty(
                        ((CarersResponse) carersResponse.body()).getCarers())) {
                    saveCarers(((CarersResponse) carersResponse.body()).getCarers());
                    Call carerUnitsCall =
                            carerApi.getFilteredCarerOrganisationUnits(
                                    sessionProvider.getOrganisationUnit().getId(),
                                    false,
                                    items);
                    Response carerUnitsResponse =
                            ApiResponseUtils.executeRequestWithSignal(
                                    carerUnitsCall, requestCallAdapter);
                    // A failed or empty units response is skipped without raising an error.
                    if (carerUnitsResponse.isSuccessful() && carerUnitsResponse.body() != null) {
                        saveOrgUnitStates(
                                ((CarerOrganisationUnitResponse) carerUnitsResponse
                                        .body()).getCarerOrganisationUnits());
                    }
                }
            } catch (IOException ioError) {
                throw new Throwable(ioError);
            }
        }
    }

    private void fetchClients() throws AuthenticationException, ForbiddenException,
            NourishRequestException, ServerMaintenance {
        try {
            // Queries the pending clients within the current unit, with the boolean flag set, and
            // stores them through savePersons, which adds their ids to existingPersonIds. The
            // declared checked exceptions, and the Throwable wrapping an IOException, all leave
            // through sneakyThrow.
            if (!CollectionUtils.isEmpty(pendingClientIds)) {
                Set persons = (Set) pendingClientIds;
                Integer[] items = (Integer[]) persons.toArray(new Integer[persons.size()]);
                try {
                    Map args = new HashMap();
                    args.put("ids", items);
                    Call personCall =
                            carerApi.queryClients(
                                    sessionProvider.getOrganisationUnit().getId(),
                                    true,
                                    new QueryRequest(args));
                    Response personsResponse =
                            ApiResponseUtils.executeRequestWithSignal(personCall, requestCallAdapter);
                    if (personsResponse.isSuccessful() && personsResponse.body() != null) {
                        savePersons(((ClientsResponse) personsResponse.body()).getClients());
                    }
                } catch (IOException ioError) {
                    throw new Throwable(ioError);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void fetchInteractionsByIds() throws Throwable {
        // Fetches pending interactions in batches of 1000 and hands them all to saveInteractions.
        // That method can call fetchInstances, then saveInstances, and then this method again.
        // Each round continues only with records the server returned, and their ids are already in
        // the existing sets, so the next refresh drops them from pending.
        if (!CollectionUtils.isEmpty(pendingInteractionIds)) {
            Set interactions = (Set) pendingInteractionIds;
            Integer[] items = (Integer[]) interactions.toArray(
                    new Integer[interactions.size()]);
            List interactionResults = new ArrayList();
            fetchInBatches(items, 1000, interactionResults);
            saveInteractions(interactionResults);
        }
    }

    private void fetchInstances() throws Throwable {
        // Runs only when some instance ids are pending and at least one instance id is already
        // known. Unlike the other fetches, this request goes through executeRequest without the
        // signal adapter. The instances returned are saved through saveInstances.
        if (!CollectionUtils.isEmpty(pendingInstanceIds)
                && CollectionUtils.isNotEmpty(existingInstanceIds)) {
            Set<Integer> instanceIds = (Set) pendingInstanceIds;
            Integer[] items =
                    (Integer[]) instanceIds.toArray(new Integer[instanceIds.size()]);
            try {
                Call instanceCall = instanceApiClient.queryNourishInstances(items);
                Response instanceResponse = ApiResponseUtils.executeRequest(instanceCall);
                if (instanceResponse.isSuccessful() && instanceResponse.body() != null) {
                    saveInstances(
                            ((NourishInstanceResponse) instanceResponse.body()).getNourishInstances());
                }
            } catch (IOException ioError) {
                throw new Throwable(ioError);
            }
        }
    }

    private void fetchProvidedServices() throws AuthenticationException, ForbiddenException,
            NourishRequestException, ServerMaintenance {
        // Fetches the pending provided services by id within the current unit, with the flag set,
        // and stores them through saveProvidedServices. That method queues their services and
        // fetches those before persisting.
        try {
            if (!CollectionUtils.isEmpty(pendingProvidedServiceIds)) {
                Integer[] providedServices =
                        (Integer[]) pendingProvidedServiceIds.toArray(
                                new Integer[pendingProvidedServiceIds.size()]);
                try {
                    Call providedCall =
                            carerApi.getProvidedServicesByIds(
                                    sessionProvider.getOrganisationUnit().getId(),
                                    true,
                                    providedServices);
                    Response providedResponse =
                            ApiResponseUtils.executeRequestWithSignal(
                                    providedCall, requestCallAdapter);
                    // A failed or empty response is skipped without raising an error.
                    if (providedResponse.isSuccessful() && providedResponse.body() != null) {
                        saveProvidedServices(
                                ((ProvidedServicesResponse) providedResponse.body()).getProvidedServices());
                    }
                } catch (IOException error) {
                    throw new Throwable(error);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void fetchServices() throws AuthenticationException, ForbiddenException,
            NourishRequestException, ServerMaintenance {
        // The query sends the pending ids together with the "include_deleted" key set to true.
        // Successful results go to saveServices, and any failure leaves through sneakyThrow.
        try {
            if (!CollectionUtils.isEmpty(pendingServiceIds)) {
                Integer[] services =
                        (Integer[]) pendingServiceIds.toArray(
                                new Integer[pendingServiceIds.size()]);
                Map args = new HashMap();
                args.put("include_deleted", true);
                args.put("ids", services);
                try {
                    Call serviceCall = serviceApiClient.queryServices(new QueryRequest(args));
                    Response serviceResponse =
                            ApiResponseUtils.executeRequestWithSignal(serviceCall, requestCallAdapter);
                    if (serviceResponse.isSuccessful() && serviceResponse.body() != null) {
                        saveServices(((ServicesResponse) serviceResponse.body()).getServices());
                    }
                } catch (IOException error) {
                    throw new Throwable(error);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void fetchSubscribedServices() throws Throwable {
        List subscribedServicesList = null;
        if (!CollectionUtils.isEmpty(pendingSubscribedServiceIds)) {
            Set subscribedServices = (Set) pendingSubscribedServiceIds;
            Integer[] items =
                    (Integer[]) subscribedServices.toArray(
                            new Integer[subscribedServices.size()]);
            try {
                Call subscribedCall =
                        carerApi.getSubscribedServices(
                                sessionProvider.getOrganisationUnit().getId(),
                                items,
                                true
                        );
                Response subscribedResponse =
                        ApiResponseUtils.executeRequestWithSignal(subscribedCall, requestCallAdapter);
                // A failed or empty response leaves the list null, so nothing is saved.
                if (subscribedResponse.isSuccessful() && subscribedResponse.body() != null) {
                    subscribedServicesList = ((SubscribedServiceResponse) subscribedResponse.body()).getSubscribedServices();
                }
            } catch (IOException error) {
                throw new Throwable(error);
            }

            // This is called even when the request failed. With a null list,
            // saveSubscribedServices does nothing, because it checks for an empty list first.
            saveSubscribedServices(subscribedServicesList);
        }
    }

    // ============================
    // ===   Helper utilities   ===
    // ============================

    private int findOrganisationUnitId(int personId, int unitId) {
        // Returns the id of the first stored row for this person and unit, or 0 when there is
        // none. A database error is rethrown as a RuntimeException.
        try {
            PersonOrganisationUnit orgUnit =
                    (PersonOrganisationUnit) collectionDataSources.personOrganisationUnitCollection
                            .wherePersonId(personId)
                            .whereOrganisationUnitId(unitId)
                            .first();
            return orgUnit != null ? orgUnit.getId() : 0;
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static boolean hasPositiveProvidedServiceId(NeedProvidedServiceApi needProvidedService) {
        return needProvidedService.getProvidedServiceId() > 0;
    }

    private static boolean isUnread(MessageApi messageApi) {
        return !messageApi.isRead();
    }

    /**
     * Stamps the summary with the label as its composite id, which replaceServiceSummaries later
     * uses as the key to delete and rewrite a whole set.
     */
    private static void applyServiceSummaryLabel(String label, ServiceSummaryApi serviceSummary) {
        serviceSummary.setCompositeId(label);
    }

    // ==============================================================================
    // ===   Dictionary of saving (or other management) operations with API data  ===
    // ==============================================================================

    /**
     * Saves Client organisation units to database.
     */
    public List saveClientOrgUnits(List clientOrgUnits) throws Throwable {
        // For each link, the client is queued, its key workers are queued as carers, and its id is
        // resolved to the stored row. Carers and clients are fetched before markPersonsLeft, so
        // clients fetched in this call are included in that update. Returns the persisted models
        // when the bulk save succeeds. When the input is empty, or when the record-by-record
        // fallback runs, it returns an empty list.
        List result = new ArrayList();
        if (CollectionUtils.isNotEmpty(clientOrgUnits)) {
            for (ClientOrganisationUnitApi clientOrgUnit : (List<ClientOrganisationUnitApi>) clientOrgUnits) {
                pendingClientIds.add(clientOrgUnit.getPersonId());
                pendingPersonIds.addAll(clientOrgUnit.getKeyWorkerIds());
                resolveClientOrgUnitId(clientOrgUnit);
            }
            refreshExistingIds();
            fetchCarers();
            fetchClients();
            markPersonsLeft();
            try {
                Collection persons =
                        modelConverters.clientOrganisationUnitTransformer.toDomainList(clientOrgUnits);
                entitySaver.persist(collectionDataSources.personOrganisationUnitCollection, persons);
                return new ArrayList(persons);
            } catch (Exception ex) {
                saveIndividually(collectionDataSources.personOrganisationUnitCollection,
                        modelConverters.clientOrganisationUnitTransformer, clientOrgUnits);
            }
        }
        return result;
    }

    /**
     * Saves mapped entries to the database.
     */
    public void saveMappedEntries(HashMap mappedEntries) {
        // Only a null map is skipped; an empty map is still mapped and persisted.
        if (mappedEntries != null) {
            Collection entries =
                    modelConverters.dataSetsMapper.toDataSetsCollection(mappedEntries);
            entitySaver.persist(collectionDataSources.dataSetsQuery, entries);
        }
    }

    public List saveWorkerEntries(List workerDetails) {
        List result = new ArrayList();
        // Returns the persisted models, or an empty list when the input is empty or the fallback
        // path ran.
        if (CollectionUtils.isNotEmpty(workerDetails)) {
            try {
                Collection entries =
                        modelConverters.consentMapper.toDomainList(workerDetails);
                entitySaver.persist(collectionDataSources.interactionActionQuery, entries);
                List entriesList = new ArrayList(entries);
                result = entriesList;
            } catch (Exception ex) {
                saveIndividually(collectionDataSources.interactionActionQuery, modelConverters.consentMapper,
                        workerDetails);
            }
        }
        return result;
    }

    public List saveContractEntries(List contractDetails) {
        List result = new ArrayList();
        // Same pattern as saveWorkerEntries, writing to the state filter table through the shift
        // mapper.
        if (CollectionUtils.isNotEmpty(contractDetails)) {
            try {
                Collection entries =
                        modelConverters.shiftMapper.toDomainList(contractDetails);
                entitySaver.persist(collectionDataSources.stateFilterQuery, entries);
                List entriesList = new ArrayList(entries);
                result = entriesList;
            } catch (Exception ex) {
                saveIndividually(collectionDataSources.stateFilterQuery, modelConverters.shiftMapper,
                        contractDetails);
            }
        }
        return result;
    }

    /**
     * Saves interactions to the database.
     */
    public List saveInteractions(List interactions) throws Throwable {
        // Returns null when the input is empty, and also when the bulk save fails and the fallback
        // runs.
        List result = null;
        if (!CollectionUtils.isEmpty(interactions)) {
            for (InteractionApi interaction : (List<InteractionApi>) interactions) {
                // Null entries are skipped during id collection only; the full list, nulls
                // included, still goes to the mapper.
                if (interaction == null) {
                    continue;
                }
                existingInteractionIds.add(interaction.getId());
                // Alarms embedded in the interaction are marked as existing so they are not
                // fetched, while their closers are queued as carers.
                if (!CollectionUtils.isEmpty(interaction.getAlarms())) {
                    List<AlarmApi> alarmApis = interaction.getAlarms();
                    for (AlarmApi alarm : alarmApis) {
                        existingAlarmIds.add(alarm.getId());
                        pendingPersonIds.add(alarm.getCloserId());
                    }
                }
                pendingClientIds.add(interaction.getClientId());
                pendingPersonIds.add(interaction.getCloserId());
                pendingPersonIds.add(interaction.getLastEditedById());
                pendingPersonIds.addAll(interaction.getResponsiblePersonIds());
                pendingServiceIds.add(interaction.getServiceId());
                pendingProvidedServiceIds.add(interaction.getProvidedServiceId());
                pendingSubscribedServiceIds.add(interaction.getSubscribedServiceId());
                pendingInstanceIds.add(interaction.getNourishInstanceId());
            }
            // Order matters: the refresh trims the ids first, then each fetch stores its related
            // records. Instances are fetched only after the interactions themselves are stored.
            refreshExistingIds();
            fetchServices();
            fetchProvidedServices();
            fetchCarers();
            fetchClients();
            fetchSubscribedServices();
            try {
                Collection collection =
                        modelConverters.compositeDataSource.toDomainList(interactions);
                entitySaver.persist(collectionDataSources.interactionQuery, collection);
                result = new ArrayList(collection);
            } catch (Exception ex) {
                saveIndividually(collectionDataSources.interactionQuery, modelConverters.compositeDataSource,
                        interactions);
            }
            fetchInstances();
        }
        return result;
    }

    /**
     * Saves Filters to database.
     */
    public List saveFilteredEntries(Map filters) {
        List entriesList;
        // filters must not be null, since isEmpty is called on it directly. An empty map returns
        // an empty list without persisting anything.
        if (!filters.isEmpty()) {
            Collection collection =
                    modelConverters.clientLibraryServicesMapper.toClientLibraryServices(filters);
            entitySaver.persist(collectionDataSources.clientLibraryServicesQuery, collection);
            entriesList = new ArrayList(collection);
        } else {
            entriesList = new ArrayList();
        }
        return entriesList;
    }

    public List saveMessages(List messageApis, boolean onlyUnread) throws Throwable {
        List result = null;
        // Returns null for an empty input. When onlyUnread is true, only messages that are not
        // read are considered. Senders and receivers are queued as carers and fetched first.
        // Messages whose sender is still not stored are then dropped. The rest are persisted, and
        // afterwards those with no receivers are deleted. The returned list holds every persisted
        // model, including the ones just deleted.
        if (CollectionUtils.isNotEmpty(messageApis)) {
            List messagesToSave =
                    onlyUnread ? (List) Stream.of(messageApis)
                            .filter((item) -> isUnread((MessageApi) item))
                            .collect(Collectors.toList()) : messageApis;
            for (MessageApi message : (List<MessageApi>) messagesToSave) {
                pendingPersonIds.add(message.getSenderId());
                pendingPersonIds.addAll(message.getReceiverIds());
            }
            refreshExistingIds();
            fetchCarers();
            removeMessagesWithMissingSenders(messagesToSave);
            Collection messages =
                    modelConverters.dataSourceAdapter.toDomainList(messagesToSave);
            entitySaver.persist(collectionDataSources.messageQuery, messages);
            deleteMessagesWithReceivers(messagesToSave);
            result = new ArrayList(messages);
        }
        return result;
    }

    /**
     * Saves carer permissions (available services) to database.
     */
    public void saveCarerPermissions(PermissionsApi permissions)
            throws SQLException, AuthenticationException, ForbiddenException, 
                   NourishRequestException, ServerMaintenance {
        // Replaces the permissions of the signed-in carer. Each updateable service id becomes one
        // CarerUpdateableServices row and is queued for fetching.
        int carerId = sessionProvider.getCurrentUser().getId();
        List permissionsToSave = new ArrayList();
        if (CollectionUtils.isNotEmpty(permissions.getUpdateableServiceIds())) {
            for (Integer serviceId : (ArrayList<Integer>) permissions.getUpdateableServiceIds()) {
                pendingServiceIds.add(serviceId);
                permissionsToSave.add(new CarerUpdateableServices(carerId, serviceId));
            }
        }
        refreshExistingIds(); // we use it for fetching services
        // The fetch runs before the delete, so a failed fetch leaves the old permission rows in
        // place. With an empty id list, the old rows are deleted and nothing is saved in their
        // place.
        fetchServices();
        collectionDataSources.carerUpdateableServicesQuery.whereCarerId(carerId).delete();
        collectionDataSources.carerUpdateableServicesQuery.save(permissionsToSave, false);
    }

    /**
     * Saves needs to database.
     */
    public void saveNeeds(List needs)
            throws AuthenticationException, ForbiddenException,
                   NourishRequestException, ServerMaintenance {
        // Needs are filtered first, then their clients and provided services are fetched. Links to
        // provided services that are still unknown are pruned before the needs are mapped and
        // persisted.
        if (CollectionUtils.isNotEmpty(needs)) {
            for (NeedApi need : (List<NeedApi>) needs) {
                filterNeedProvidedServices(need);
                pendingClientIds.add(need.getClientId());
                if (CollectionUtils.isNotEmpty(need.getNeedProvidedServices())) {
                    for (NeedProvidedServiceApi needProvidedService
                            : (List<NeedProvidedServiceApi>) need.getNeedProvidedServices()) {
                        pendingProvidedServiceIds.add(needProvidedService.getProvidedServiceId());
                    }
                }
            }
            refreshExistingIds();
            fetchClients();
            fetchProvidedServices();
            pruneNeedServices(needs);
            try {
                Collection needModels = modelConverters.footerPresenter.toDomainList(needs);
                entitySaver.persist(collectionDataSources.needQuery, needModels);
            } catch (Exception ex) {
                saveIndividually(collectionDataSources.needQuery, modelConverters.footerPresenter, needs);
            }
        }
    }

    public List saveInstances(List instances) throws Throwable {
        List result = null;
        // Returns null for an empty input. Instance ids are marked as existing, clients are
        // queued, and any start or last interaction ids are queued. After the instances are
        // persisted, each stored model's initialInteractionIds are queued as well. A second
        // refresh then fetches only the interactions that are still unknown, through
        // fetchInteractionsByIds.
        if (CollectionUtils.isNotEmpty(instances)) {
            for (NourishInstanceApi instance : (List<NourishInstanceApi>) instances) {
                existingInstanceIds.add(instance.getId());
                if (!pendingClientIds.contains(instance.getClientId())) {
                    pendingClientIds.add(instance.getClientId());
                }
                if (instance.getStartInteractionId() != null) {
                    pendingInteractionIds.add(instance.getStartInteractionId().intValue());
                }
                if (instance.getLastInteractionId() != null) {
                    pendingInteractionIds.add(instance.getLastInteractionId().intValue());
                }
            }
            refreshExistingIds();
            fetchClients();
            Collection persons =
                    modelConverters.apiClient.toDomainList(instances);
            entitySaver.persist(collectionDataSources.nourishInstanceCollection, persons);
            result = new ArrayList(persons);
            for (NourishInstance instance : (List<NourishInstance>) result) {
                pendingInteractionIds.addAll(instance.initialInteractionIds());
            }
            refreshExistingIds();
            fetchInteractionsByIds();
        }
        return result;
    }

    public void saveProvidedServices(List providedServices)
            throws AuthenticationException, ForbiddenException,
                   NourishRequestException, ServerMaintenance {
        // Provided service ids are marked as existing, which lets the refresh remove them from
        // pending in callers such as saveNeeds. Their parent services are fetched before the
        // provided services are persisted.
        if (!CollectionUtils.isEmpty(providedServices)) {
            for (ProvidedServiceApi providedService : (List<ProvidedServiceApi>) providedServices) {
                existingProvidedServiceIds.add(providedService.getId());
                pendingServiceIds.add(providedService.getServiceId());
            }
            refreshExistingIds();
            fetchServices();
            try {
                Collection collection =
                        modelConverters.providedServiceTransformer.toDomainList(providedServices);
                entitySaver.persist(collectionDataSources.providedServiceCollection, collection);
            } catch (Exception ex) {
                saveIndividually(collectionDataSources.providedServiceCollection, modelConverters.providedServiceTransformer,
                        providedServices);
            }
        }
    }

    public List saveSkinConditionsBatch(List conditionDetails) {
        List result = null;
        // Maps and persists without fetching related records and without a record-by-record
        // fallback. Returns null for an empty input.
        if (CollectionUtils.isNotEmpty(conditionDetails)) {
            Collection collection =
                    modelConverters.relationTransformer.toDomainList(conditionDetails);
            entitySaver.persist(collectionDataSources.relationCollection, collection);
            result = new ArrayList(collection);
        }
        return result;
    }

    public void replaceServiceSummaries(List serviceSummaries, String date)
            throws SQLException {
        // Every summary is stamped with the date string as its composite id. Stored rows with that
        // id are deleted, and the new set is persisted. An empty list leaves the stored rows for
        // that date untouched.
        if (CollectionUtils.isNotEmpty(serviceSummaries)) {
            Stream.of(serviceSummaries)
                    .forEach((item) -> applyServiceSummaryLabel(date, (ServiceSummaryApi) item));
            collectionDataSources.serviceSummaryQuery.whereCompositeId(date).delete();
            Collection summaries = modelConverters.serviceSummaryTransformer.toDomainList(serviceSummaries);
            entitySaver.persist(collectionDataSources.serviceSummaryQuery, summaries);
        }
    }

    public void saveServices(List services) {
        // Only marks the ids as existing and persists; there is no refresh here. pendingServiceIds
        // therefore keeps these ids until the next refreshExistingIds, which pruneCarerServices
        // takes into account.
        if (!CollectionUtils.isEmpty(services)) {
            for (ServiceApi service : (List<ServiceApi>) services) {
                existingServiceIds.add(service.getId());
            }
            try {
                Collection collection = modelConverters.serviceTransformer.toDomainList(services);
                entitySaver.persist(collectionDataSources.serviceQuery, collection);
            } catch (Exception ex) {
                saveIndividually(collectionDataSources.serviceQuery, modelConverters.serviceTransformer, services);
            }
        }
    }

    public void saveShiftAllocations(List shifts) throws Throwable {
        // The carers of each shift are queued and fetched before the shift allocations are mapped
        // and persisted. There is no fallback, so a persist failure propagates directly.
        if (CollectionUtils.isNotEmpty(shifts)) {
            for (ShiftAllocationApi shift : (List<ShiftAllocationApi>) shifts) {
                pendingPersonIds.addAll(shift.getCarerIds());
            }
            refreshExistingIds();
            fetchCarers();
            entitySaver.persist(
                    collectionDataSources.shiftAllocationQuery,
                    modelConverters.shiftAllocationTransformer.toDomainList(shifts));
        }
    }

    public List saveSkinCondition(SkinConditionApi condition)
            throws AuthenticationException, ForbiddenException, 
                   NourishRequestException, ServerMaintenance {
        // Wraps the single condition in a list so it follows the same path as saveSkinConditions.
        List conditions = new ArrayList();
        conditions.add(condition);
        return saveSkinConditions(conditions);
    }

    public List saveSkinConditions(List conditions)
            throws AuthenticationException, ForbiddenException, 
                   NourishRequestException, ServerMaintenance {
        List result = null;
        // Clients referenced by the conditions are fetched before the conditions are persisted.
        // Returns null for an empty input.
        if (CollectionUtils.isNotEmpty(conditions)) {
            for (SkinConditionApi condition : (List<SkinConditionApi>) conditions) {
                if (!pendingClientIds.contains(condition.getClientId())) {
                    pendingClientIds.add(condition.getClientId());
                }
            }
            refreshExistingIds();
            fetchClients();
            Collection collection =
                    modelConverters.skinConditionMapper.toDomainList(conditions);
            entitySaver.persist(collectionDataSources.skinConditionQuery, collection);
            result = new ArrayList(collection);
        }
        return result;
    }

    public void saveSubscribedServices(List subscribedServices)
            throws AuthenticationException, ForbiddenException,
                   NourishRequestException, ServerMaintenance {
        // Subscribed service ids are marked as existing. Their provided services and clients are
        // queued and fetched before the subscribed services are persisted.
        if (!CollectionUtils.isEmpty(subscribedServices)) {
            for (SubscribedServiceApi subscribedService : (List<SubscribedServiceApi>) subscribedServices) {
                existingSubscribedServiceIds.add(subscribedService.getId());
                pendingProvidedServiceIds.add(subscribedService.getProvidedServiceId());
                pendingClientIds.add(subscribedService.getClientId());
            }
            refreshExistingIds();
            fetchClients();
            fetchProvidedServices();
            try {
                Collection collection =
                        modelConverters.clientServiceMapper.toDomainList(subscribedServices);
                entitySaver.persist(collectionDataSources.subscribedServiceQuery, collection);
            } catch (Exception ex) {
                saveIndividually(
                        collectionDataSources.subscribedServiceQuery,
                        modelConverters.clientServiceMapper,
                        subscribedServices);
            }
        }
    }

    public void saveCarerNotes(List carerNotes) throws Throwable {
        // Any mapping or persist error is wrapped in a Throwable; there is no record-by-record
        // fallback.
        if (!CollectionUtils.isEmpty(carerNotes)) {
            try {
                List notes =
                        modelConverters.dataSetsTranslationMapper.toDataSetsTranslations(carerNotes);
                entitySaver.persist(collectionDataSources.translationRepository, notes);
            } catch (Exception ex) {
                throw new Throwable(ex);
            }
        }
    }

    public void saveStringPair(String key, String value) {
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so both key and
        // value must hold text.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            Collection pairs =
                    modelConverters.credentialsBuilder.buildCredentials(key, value);
            entitySaver.persist(collectionDataSources.userCredentialsQuery, pairs);
        }
    }

    public void fetchInBatches(Integer[] ids, int batchSize, List result)
            throws Throwable {
        // For example, 2500 ids with a batch size of 1000 give 2 full batches (indexes 0–999 and
        // 1000–1999) and a leftover of 500 (2000–2499). batchSize must be positive, because zero
        // throws an ArithmeticException at the division. An empty array fetches nothing.
        int fullBatchesCount = ids.length / batchSize;
        int leftoverSize = ids.length % batchSize;
        int maxBatchSize = ids.length;
        int batchIndex = 0;
        // When the batch is larger than the array, for example 300 ids with a batch size of 1000,
        // everything goes out as one leftover request.
        if (batchSize > maxBatchSize) {
            leftoverSize = ids.length;
            fullBatchesCount = 0;
        }
        while (batchIndex < fullBatchesCount) {
            Integer[] subIds = Arrays.copyOfRange(
                    ids,
                    batchIndex * batchSize,
                    batchIndex * batchSize + batchSize);
            // Progress is posted only for full batches, as 1 of 2 and then 2 of 2 in the example
            // above. The leftover request posts no event.
            progressReporter.post(
                    new ProgressUpdate(
                            batchIndex + 1,
                            fullBatchesCount));
            fetchInteractions(subIds, result);
            batchIndex++;
        }
        if (leftoverSize > 0) {
            Integer[] leftoverIds = Arrays.copyOfRange(
                    ids,
                    ids.length - leftoverSize,
                    ids.length);
            fetchInteractions(leftoverIds, result);
        }
    }

    public List saveActiveTypesResponse(ActiveClientTypesAndStatusesResponse response) {
        List result;
        // getActiveClientTypes must not return null. When it is empty, nothing is persisted and an
        // empty list is returned.
        if (!response.getActiveClientTypes().isEmpty()) {
            Collection responses =
                    modelConverters.activeClientTypesMapper.toActiveClientTypes(response);
            entitySaver.persist(collectionDataSources.organisationUnitActiveTypesCollection, responses);
            result = new ArrayList(responses);
        } else {
            result = new ArrayList();
        }
        return result;
    }

    public List saveTypeList(List types) {
        List result = new ArrayList();
        // Maps and persists the types; returns an empty list when there are none.
        if (CollectionUtils.isNotEmpty(types)) {
            Collection typeCollection =
                    modelConverters.activeClientTypeMapper.toDomainList(types);
            entitySaver.persist(collectionDataSources.activeClientTypeCollection, typeCollection);
            result = new ArrayList(typeCollection);
        }
        return result;
    }

    public List saveActiveStatusesResponse(ActiveClientTypesAndStatusesResponse response) {
        List result;
        // Mirrors saveActiveTypesResponse for statuses. getActiveClientStatuses must not return
        // null.
        if (!response.getActiveClientStatuses().isEmpty()) {
            Collection statuses =
                    modelConverters.activeClientStatesMapper.toActiveClientStates(response);
            entitySaver.persist(collectionDataSources.organisationUnitActiveStatesCollection, statuses);
            result = new ArrayList(statuses);
        } else {
            result = new ArrayList();
        }
        return result;
    }

    public void saveAlarms(List alarms) throws Throwable {
        // An alarm that carries its interaction has that interaction id marked as existing, so it
        // is not fetched. An alarm without one queues the interaction id for fetching. Closers are
        // queued as carers, and carers and interactions are fetched before the alarms are
        // persisted.
        if (!CollectionUtils.isEmpty(alarms)) {
            for (AlarmApi alarm : (List<AlarmApi>) alarms) {
                existingAlarmIds.add(alarm.getId());
                if (alarm.getInteraction() == null) {
                    pendingInteractionIds.add(alarm.getInteractionId());
                } else {
                    existingInteractionIds.add(alarm.getInteractionId());
                }
                pendingPersonIds.add(alarm.getCloserId());
            }
            refreshExistingIds();
            fetchCarers();
            fetchInteractionsByIds();
            try {
                Collection alarmModels =
                        modelConverters.alarmTransformer.toDomainList(alarms);
                entitySaver.persist(collectionDataSources.alarmCollection, alarmModels);
            } catch (Exception ex) {
                saveIndividually(collectionDataSources.alarmCollection, modelConverters.alarmTransformer, alarms);
            }
        }
    }

    public void saveCarers(List carerApis) {
        // The carers are mapped first so their ids and updateable service ids can be read.
        // Services are fetched, and ids of services still unknown are removed from each carer
        // before persisting. Any Exception, including one from fetchServices, leads to the
        // record-by-record fallback, which maps carerApis again from the API objects.
        try {
            Collection transformedCarers =
                    modelConverters.personTransformer.toDomainList(carerApis);
            if (CollectionUtils.isNotEmpty(transformedCarers)) {
                for (Person person : (Collection<Person>) transformedCarers) {
                    existingCarerIds.add(person.getId());
                    List services = person.getCarerUpdateableServiceIds();
                    pendingServiceIds.addAll(services);
                }
                refreshExistingIds();
                fetchServices();
                pruneCarerServices(transformedCarers);
                entitySaver.persist(collectionDataSources.nonSystemPersonCollection, transformedCarers);
            }
        } catch (Exception ex) {
            saveIndividually(collectionDataSources.nonSystemPersonCollection, modelConverters.personTransformer, carerApis);
        }
    }

    public void saveOrgUnitStates(List list) {
        // Each state record's id is set to the matching stored row, or 0, before mapping and
        // persisting.
        if (CollectionUtils.isNotEmpty(list)) {
            for (OrganisationUnitStatesApi orgUnitStates : (List<OrganisationUnitStatesApi>) list) {
                resolveOrgUnitId(orgUnitStates);
            }
            Collection collection =
                    modelConverters.personOrganisationUnitTransformer.toDomainList(list);
            entitySaver.persist(collectionDataSources.personOrganisationUnitCollection, collection);
        }
    }

    public List saveInstanceList(List instanceList) {
        List result = new ArrayList();
        // Maps and persists the list into the client type table; returns an empty list for an
        // empty input.
        if (CollectionUtils.isNotEmpty(instanceList)) {
            Collection converted =
                    modelConverters.clientTypeTransformer.toDomainList(instanceList);
            entitySaver.persist(collectionDataSources.clientTypeQuery, converted);
            result = new ArrayList(converted);
        }
        return result;
    }

    public void savePersons(List persons) {
        // Person ids are marked as existing, and the refresh removes them from pendingClientIds.
        // Non-null health profiles are gathered along the way. They are saved after the persons,
        // whether the bulk save or the fallback stored the persons, but they are not saved if the
        // fallback throws.
        if (!CollectionUtils.isEmpty(persons)) {
            List alertCodes = new ArrayList();
            for (PersonApi person : (List<PersonApi>) persons) {
                existingPersonIds.add(person.getId());
                if (person.getHealthProfile() != null) {
                    alertCodes.add(person.getHealthProfile());
                }
            }
            refreshExistingIds();
            try {
                Collection transformedPersons =
                        modelConverters.personTransformer.toDomainList(persons);
                entitySaver.persist(collectionDataSources.personQuery, transformedPersons);
            } catch (Exception ex) {
                saveIndividually(collectionDataSources.personQuery, modelConverters.personTransformer, persons);
            }
            Collection alertCodesCollection =
                    modelConverters.healthProfileMapper.map(alertCodes);
            collectionDataSources.healthProfileQuery.save(alertCodesCollection, false);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable
        // leaves unchanged. The declared return type lets callers write throw sneakyThrow(t),
        // which the compiler accepts as the end of the path.
        throw (T) thrown;
    }
}
