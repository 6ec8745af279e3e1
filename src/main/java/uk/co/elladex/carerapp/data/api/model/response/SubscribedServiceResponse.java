/*
 * Carries the list of SubscribedServiceApi entries that Gson reads from the JSON key
 * subscribed_services; the getter returns the list itself, or null when the key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.SubscribedServiceApi;

import com.google.gson.annotations.SerializedName;

public class SubscribedServiceResponse {

    @SerializedName(value = "subscribed_services")
    private List<SubscribedServiceApi> subscribedServices;

    public List getSubscribedServices() {
        return subscribedServices;
    }
}
