/*
 * Builds RiskAssessment domain objects from RiskAssessmentApi, and converting back to API form
 * throws UnsupportedOperationException. The need is rebuilt as a Need holding only its id.
 * Description, likelihood, impact, actions, the archived flag and the update time are copied
 * across.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.RiskAssessmentApi;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.RiskAssessment;

public class RiskAssessmentTransformer extends ModelMapper {

    @Override
    public Object toDomain(ApiBaseModel api) {
        return toRiskAssessment((RiskAssessmentApi) api);
    }

    @Override
    public ApiBaseModel toApi(Object riskAssessment) {
        return toRiskAssessmentApi((RiskAssessment) riskAssessment);
    }

    public RiskAssessmentApi toRiskAssessmentApi(RiskAssessment riskAssessment) {
        throw new UnsupportedOperationException();
    }

    public RiskAssessment toRiskAssessment(RiskAssessmentApi api) {
        Preconditions.checkArgument(api != null, "Cannot transform a null value");

        RiskAssessment riskAssessment = new RiskAssessment();
        riskAssessment.setId(api.getId());
        // Only the id is known here, so the Need is a reference rather than a loaded record.
        riskAssessment.setNeed(new Need(api.getNeedId()));
        riskAssessment.setDescription(api.getDescription());
        riskAssessment.setLikelihood(api.getLikelihood());
        riskAssessment.setImpact(api.getImpact());
        riskAssessment.setActions(api.getActions());
        riskAssessment.setArchived(api.isArchived());
        riskAssessment.setUpdatedAt(api.getUpdatedAt());

        return riskAssessment;
    }

}
