/*
 * Builds ServiceSummary domain objects from ServiceSummaryApi. It copies the composite id, start
 * and finish times, name, order field and unit, and parses target and value into doubles.
 * Converting back to API form throws UnsupportedOperationException. Parse failures go to the
 * InteractionListener and do not stop the conversion.
 */
package app.mapper;

import app.analytics.InteractionListener;
import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ServiceSummaryApi;
import uk.co.elladex.carerapp.data.model.ServiceSummary;

public class ServiceSummaryTransformer extends ModelMapper {

    private final InteractionListener errorLogger;

    public ServiceSummaryTransformer(InteractionListener errorLogger) {
        this.errorLogger = errorLogger;
    }


    /**
     * Both values go through toString, so numbers and numeric strings are both accepted, and null
     * or empty text leaves the field unset. For example, a target of "12.5" becomes 12.5. A target
     * of "abc" is logged, and value is then never parsed because both share one try block. A bad
     * value that follows a good target keeps the target.
     */
    private void applyNumericValues(ServiceSummary serviceSummary, ServiceSummaryApi serviceSummaryApi) {
        try {
            if (serviceSummaryApi.getTarget() != null && !serviceSummaryApi.getTarget().toString().isEmpty()) {
                serviceSummary.setTarget(Double.parseDouble(serviceSummaryApi.getTarget().toString()));
            }
            if (serviceSummaryApi.getValue() != null && !serviceSummaryApi.getValue().toString().isEmpty()) {
                serviceSummary.setValue(Double.parseDouble(serviceSummaryApi.getValue().toString()));
            }
        } catch (NumberFormatException e) {
            errorLogger.logException(e);
        }
    }

    @Override
    public Object toDomain(ApiBaseModel api) {
        return toServiceSummary((ServiceSummaryApi) api);
    }

    @Override
    public ApiBaseModel toApi(Object serviceSummary) {
        return toServiceSummaryApi((ServiceSummary) serviceSummary);
    }

    public ServiceSummaryApi toServiceSummaryApi(ServiceSummary serviceSummary) {
        throw new UnsupportedOperationException();
    }

    public ServiceSummary toServiceSummary(ServiceSummaryApi serviceSummaryApi) {
        Preconditions.checkArgument(serviceSummaryApi != null, "Cannot transform a null value");

        ServiceSummary serviceSummary = new ServiceSummary();
        serviceSummary.setCompositeId(serviceSummaryApi.getCompositeId());
        serviceSummary.setStartAt(serviceSummaryApi.getStartAt());
        serviceSummary.setFinishAt(serviceSummaryApi.getFinishAt());
        serviceSummary.setName(serviceSummaryApi.getName());
        serviceSummary.setOrderField(serviceSummaryApi.getOrderField());
        serviceSummary.setUnit(serviceSummaryApi.getUnit());
        // Runs last, so a parse failure still returns a summary with every other field filled.
        this.applyNumericValues(serviceSummary, serviceSummaryApi);
        return serviceSummary;
    }

}
