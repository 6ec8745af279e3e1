/*
 * Gson-bound model of a client's subscription to a provided service. It holds a codename, a name,
 * the client id, the provided-service id and the service specification.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class SubscribedServiceApi extends ApiBaseModelWithId {

  private String codename;

  @SerializedName("client_id")
  private Integer clientId;

  private String name;

  @SerializedName("provided_service_id")
  private Integer providedServiceId;

  @SerializedName("service_specification")
  private ServiceSpecificationApi serviceSpecification;

  public String getCodename() {
    return codename;
  }

  public Integer getProvidedServiceId() {
    return providedServiceId;
  }

  public ServiceSpecificationApi getServiceSpecification() {
    return serviceSpecification;
  }

  public void setCodename(String codename) {
    this.codename = codename;
  }

  public void setServiceSpecification(ServiceSpecificationApi serviceSpecification) {
    this.serviceSpecification = serviceSpecification;
  }

  /**
   * Unboxes the stored Integer through the base class helper getIntFromInteger, so what a missing
   * client id yields is decided by that helper.
   */
  public int getClientId() {
    return getIntFromInteger(clientId);
  }

  public String getName() {
    return name;
  }

  /**
   * Boxes the int back through getIntegerFromInt, keeping clientId in the Integer form that Gson
   * reads and writes.
   */
  public void setClientId(int clientId) {
    this.clientId = getIntegerFromInt(clientId);
  }

  public void setName(String name) {
    this.name = name;
  }
}
