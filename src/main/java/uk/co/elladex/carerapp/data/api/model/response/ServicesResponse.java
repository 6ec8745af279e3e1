/*
 * Wraps the services list of an API response; the field stays null until a deserializer fills it.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ServiceApi;

public class ServicesResponse {

    private List<ServiceApi> services;

    public List getServices() {
        return services;
    }
}
