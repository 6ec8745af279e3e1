/*
 * Response model that reads service_summaries into a list of ServiceSummaryApi records; the getter
 * keeps the element type and returns null when the key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.ServiceSummaryApi;

import com.google.gson.annotations.SerializedName;

public class ServiceSummaryResponse {

	@SerializedName("service_summaries")
	private List<ServiceSummaryApi> serviceSummaries;

	public List<ServiceSummaryApi> getServiceSummaries() {
		return serviceSummaries;
	}

}
