/*
 * Builds a new header map on each call() from fixed app identifiers, the device id and whatever
 * the session holds at that moment, so a change of login or organisation unit shows on the next
 * call.
 */
package app.session.di;

import app.forms.StringUtils;
import app.util.Session;

import java.util.HashMap;
import java.util.Map;

import uk.co.elladex.carerapp.data.model.Person;

public class RequestHeaders {
   private final Session session;
   private final DeviceIdProvider deviceIdProvider;

   public RequestHeaders(Session session, DeviceIdProvider deviceIdProvider) {
      this.session = session;
      this.deviceIdProvider = deviceIdProvider;
   }

   public Map call() {
      HashMap headers = new HashMap();
      headers.put("X-APP-VERSION", "7.12.9.0");
      headers.put("User-Agent", "CA-beta-7.12.9.0");
      headers.put("X-DEVICE-UUID", this.deviceIdProvider.getDeviceId());
      Person person = this.session.getPerson();
      String languageCode = this.session.getLanguageCode();
      // Credentials are sent only as a pair: both headers need a person and a non-empty access
      // token, otherwise neither is added.
      if (person != null && StringUtils.isNotEmpty(this.session.getAccessToken())) {
         headers.put("X-API-KEY", this.session.getAccessToken());
         headers.put("X-API-ID", person.getLogin());
      }

      // The organisation and language headers are likewise left out, rather than sent empty, when
      // their session values are null.
      if (this.session.getOrganisationUnit() != null) {
         headers.put("Organisation-Unit-Id", String.valueOf(this.session.getOrganisationUnit().getId()));
      }

      if (languageCode != null) {
         headers.put("Accept-Language", languageCode);
      }

      return headers;
   }
}
