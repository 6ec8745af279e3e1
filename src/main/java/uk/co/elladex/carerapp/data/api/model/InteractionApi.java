/*
 * Gson data holder for one interaction record, carrying timing, people, notes, parameters and
 * alarm links. Most foreign-key ids are stored as nullable Integer so that an absent JSON key
 * stays null. Their int getters and setters convert through getIntFromInteger and
 * getIntegerFromInt, inherited from the base class. Fields without @SerializedName (alarms,
 * computable, parameters, state) are matched by Gson under their Java field names. Accessors hand
 * out the stored lists and dates themselves, so callers share and can change the same objects.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if every
 * non-transient object it reaches, including the list elements, is serializable too.
 */
public class InteractionApi extends ApiBaseModelWithId implements Serializable {

  /**
   * Holds ids only; the full AlarmApi objects sit separately in alarms, and nothing in this class
   * keeps the two lists in step.
   */
  @SerializedName("alarm_ids")
  private List<Integer> alarmIds;

  private List<AlarmApi> alarms;

  @SerializedName("bulk_close_uuid")
  private String bulkCloseUuid;

  @SerializedName("client_id")
  private Integer clientId;

  @SerializedName("closed_at")
  private Date closedAt;

  @SerializedName("closer_id")
  private Integer closerId;

  /**
   * Primitive boolean, so it stays false when the key is missing from the JSON; handover and
   * needsStartAt behave the same way.
   */
  private boolean computable;

  @SerializedName("computed_parameters")
  private List<ComputedParameterApi> computedParameters;

  @SerializedName("finish_at")
  private Date finishAt;

  @SerializedName("handover")
  private boolean handover;

  /**
   * Boxed Boolean, unlike the other flags, so getHideEmptyParameters returns null when the key is
   * absent and callers must allow for that.
   */
  @SerializedName("hide_empty_parameters")
  private Boolean hideEmptyParameters;

  @SerializedName("last_edited_by")
  private Integer lastEditedById;

  @SerializedName("name")
  private String name;

  @SerializedName("need_id")
  private Integer needId;

  @SerializedName("needs_start_at")
  private boolean needsStartAt;

  @SerializedName("nfc_tag_id")
  private String nfcTagId;

  @SerializedName("note_private")
  private String notePrivate;

  @SerializedName("note_public")
  private String notePublic;

  @SerializedName("nourish_instance_id")
  private Integer nourishInstanceId;

  @SerializedName("organisation_unit_id")
  private Integer organisationUnitId;

  private List<ParameterApi> parameters;

  /**
   * Each inner list holds the strings of one performed action, mirroring a JSON array of arrays.
   */
  @SerializedName("performed_actions")
  private ArrayList<ArrayList<String>> performedActions;

  @SerializedName("planned_finish_at")
  private Date plannedFinishAt;

  @SerializedName("planned_start_at")
  private Date plannedStartAt;

  /**
   * Kept as a raw string; this class does not parse it.
   */
  @SerializedName("protocol_context_data")
  private String protocolContextData;

  @SerializedName("protocol_parent_id")
  private Integer protocolParentId;

  @SerializedName("provided_service_id")
  private Integer providedServiceId;

  @SerializedName("responsible_person_ids")
  private List<Integer> responsiblePersonIds;

  @SerializedName("saved_at")
  private Date savedAt;

  @SerializedName("service_id")
  private Integer serviceId;

  /**
   * Unlike the other ids this is a primitive int, so a missing key yields 0, and its accessors do
   * no Integer conversion.
   */
  @SerializedName("service_schedule_id")
  private int serviceScheduleId;

  @SerializedName("start_at")
  private Date startAt;

  /**
   * Free-form state string; this class applies no check to its value.
   */
  private String state;

  @SerializedName("subscribed_service_id")
  private Integer subscribedServiceId;

  public List<Integer> getAlarmIds() {
    return alarmIds;
  }

  public List<AlarmApi> getAlarms() {
    return alarms;
  }

  public String getBulkCloseUuid() {
    return bulkCloseUuid;
  }

  /**
   * Passes the nullable field through getIntFromInteger, so a missing client id becomes whatever
   * that inherited helper returns for null.
   */
  public int getClientId() {
    return getIntFromInteger(clientId);
  }

  public Date getClosedAt() {
    return closedAt;
  }

  public int getCloserId() {
    return getIntFromInteger(closerId);
  }

  public List<ComputedParameterApi> getComputedParameters() {
    return computedParameters;
  }

  public Date getFinishAt() {
    return finishAt;
  }

  public Boolean getHideEmptyParameters() {
    return hideEmptyParameters;
  }

  /**
   * Declared as Integer, yet it passes through getIntFromInteger, unlike getNourishInstanceId and
   * getProtocolParentId, which return their fields untouched.
   */
  public Integer getLastEditedById() {
    return getIntFromInteger(lastEditedById);
  }

  public String getName() {
    return name;
  }

  public int getNeedId() {
    return getIntFromInteger(needId);
  }

  public String getNfcTagId() {
    return nfcTagId;
  }

  public String getNotePrivate() {
    return notePrivate;
  }

  public String getNotePublic() {
    return notePublic;
  }

  /**
   * Returned unconverted, so a null id passes straight to the caller.
   */
  public Integer getNourishInstanceId() {
    return nourishInstanceId;
  }

  public int getOrganisationUnitId() {
    return getIntFromInteger(organisationUnitId);
  }

  public List<ParameterApi> getParameters() {
    return parameters;
  }

  /**
   * Returns the stored nested list itself, so changes made by the caller show up in this object.
   */
  public ArrayList<ArrayList<String>> getPerformedActions() {
    return performedActions;
  }

  public Date getPlannedFinishAt() {
    return plannedFinishAt;
  }

  public Date getPlannedStartAt() {
    return plannedStartAt;
  }

  public String getProtocolContextData() {
    return protocolContextData;
  }

  public Integer getProtocolParentId() {
    return protocolParentId;
  }

  public int getProvidedServiceId() {
    return getIntFromInteger(providedServiceId);
  }

  public List<Integer> getResponsiblePersonIds() {
    return responsiblePersonIds;
  }

  public Date getSavedAt() {
    return savedAt;
  }

  public int getServiceId() {
    return getIntFromInteger(serviceId);
  }

  public int getServiceScheduleId() {
    return serviceScheduleId;
  }

  public Date getStartAt() {
    return startAt;
  }

  public String getState() {
    return state;
  }

  public int getSubscribedServiceId() {
    return getIntFromInteger(subscribedServiceId);
  }

  public boolean isComputable() {
    return computable;
  }

  public boolean isHandover() {
    return handover;
  }

  public boolean isNeedsStartAt() {
    return needsStartAt;
  }

  public void setAlarmIds(List<Integer> alarmIds) {
    this.alarmIds = alarmIds;
  }

  public void setAlarms(List<AlarmApi> alarms) {
    this.alarms = alarms;
  }

  public void setBulkCloseUuid(String bulkCloseUuid) {
    this.bulkCloseUuid = bulkCloseUuid;
  }

  /**
   * Stores through getIntegerFromInt; since the parameter is a plain int, this setter cannot put
   * the id back to null.
   */
  public void setClientId(int clientId) {
    this.clientId = getIntegerFromInt(clientId);
  }

  public void setClosedAt(Date closedAt) {
    this.closedAt = closedAt;
  }

  public void setCloserId(int closerId) {
    this.closerId = getIntegerFromInt(closerId);
  }

  public void setComputable(boolean computable) {
    this.computable = computable;
  }

  public void setComputedParameters(List<ComputedParameterApi> computedParameters) {
    this.computedParameters = computedParameters;
  }

  public void setFinishAt(Date finishAt) {
    this.finishAt = finishAt;
  }

  public void setHandover(boolean handover) {
    this.handover = handover;
  }

  public void setHideEmptyParameters(Boolean hideEmptyParameters) {
    this.hideEmptyParameters = hideEmptyParameters;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNeedId(int needId) {
    this.needId = getIntegerFromInt(needId);
  }

  public void setNeedsStartAt(boolean needsStartAt) {
    this.needsStartAt = needsStartAt;
  }

  public void setNfcTagId(String nfcTagId) {
    this.nfcTagId = nfcTagId;
  }

  public void setNotePrivate(String notePrivate) {
    this.notePrivate = notePrivate;
  }

  public void setNotePublic(String notePublic) {
    this.notePublic = notePublic;
  }

  public void setNourishInstanceId(Integer nourishInstanceId) {
    this.nourishInstanceId = nourishInstanceId;
  }

  public void setOrganisationUnitId(int organisationUnitId) {
    this.organisationUnitId = getIntegerFromInt(organisationUnitId);
  }

  public void setParameters(List<ParameterApi> parameters) {
    this.parameters = parameters;
  }

  public void setPerformedActions(ArrayList<ArrayList<String>> performedActions) {
    this.performedActions = performedActions;
  }

  public void setPlannedFinishAt(Date plannedFinishAt) {
    this.plannedFinishAt = plannedFinishAt;
  }

  public void setPlannedStartAt(Date plannedStartAt) {
    this.plannedStartAt = plannedStartAt;
  }

  public void setProtocolContextData(String protocolContextData) {
    this.protocolContextData = protocolContextData;
  }

  public void setProtocolParentId(Integer protocolParentId) {
    this.protocolParentId = protocolParentId;
  }

  public void setProvidedServiceId(int providedServiceId) {
    this.providedServiceId = getIntegerFromInt(providedServiceId);
  }

  public void setResponsiblePersonIds(List<Integer> responsiblePersonIds) {
    this.responsiblePersonIds = responsiblePersonIds;
  }

  public void setSavedAt(Date savedAt) {
    this.savedAt = savedAt;
  }

  public void setServiceId(int serviceId) {
    this.serviceId = getIntegerFromInt(serviceId);
  }

  public void setServiceScheduleId(int serviceScheduleId) {
    this.serviceScheduleId = serviceScheduleId;
  }

  public void setStartAt(Date startAt) {
    this.startAt = startAt;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setSubscribedServiceId(int subscribedServiceId) {
    this.subscribedServiceId = getIntegerFromInt(subscribedServiceId);
  }
}
