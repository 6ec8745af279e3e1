/*
 * Builds a filter key string from a client id, an optional date and three service ids by putting
 * them into a HashMap and returning its toString(), which gives text of the form {client_id=5,
 * service_id=2, ...}.
 */
package uk.co.elladex.carerapp.data.model.helper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.util.DateFormats;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public abstract class CompositeIdBuilder {
  public static String buildFilter(int clientId, Date dateIntervalUpdatedAt, int serviceId, int providedServiceId,
                                   int subscribedServiceId) {
    Map<String, String> filterFields = new HashMap<>();
    filterFields.put("client_id", String.valueOf(clientId));
    // A null date leaves the date_interval entry out entirely instead of storing null.
    if (dateIntervalUpdatedAt != null) {
      filterFields.put("date_interval", TimeAdapter.formatDateWithPattern(dateIntervalUpdatedAt, DateFormats.isoDate));
    }
    filterFields.put("service_id", String.valueOf(serviceId));
    filterFields.put("provided_service_id", String.valueOf(providedServiceId));
    filterFields.put("subscribed_service_id", String.valueOf(subscribedServiceId));

    // Entries appear in HashMap iteration order, which follows key hashes rather than the order of
    // the put calls.
    return filterFields.toString();
  }
}
