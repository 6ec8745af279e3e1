/*
 * Builds the domain Need from a NeedApi, copying its text fields, dates and archived flag, and
 * rebuilds the client as a Person from its id. Its three nested lists (provided services, risk
 * assessments and generic files) are each handed to an injected mapper. toApi throws
 * UnsupportedOperationException, so the mapper converts only from the API side.
 */
package app.mapper;

import java.util.List;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.NeedApi;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.Person;

public class NeedMapper extends ModelMapper<Need, NeedApi> {

    private final ApiSession genericFileMapper;
    private final RiskAssessmentTransformer targetMapper;
    private final NeedProvidedServiceMapper needProvidedServiceMapper;

    public NeedMapper(NeedProvidedServiceMapper needProvidedServiceMapper, RiskAssessmentTransformer targetMapper, ApiSession genericFileMapper) {
        this.needProvidedServiceMapper = needProvidedServiceMapper;
        this.targetMapper = targetMapper;
        this.genericFileMapper = genericFileMapper;
    }

    @Override
    public NeedApi toApi(Need entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Need toDomain(NeedApi entity) {
        Preconditions.checkArgument(entity != null, "Cannot transform a null value");

        Need model = new Need();
        model.setId(entity.getId());
        model.setClient(new Person(entity.getClientId()));
        model.setTitle(entity.getTitle());
        model.setStartOn(entity.getStartOn());
        model.setNextReviewOn(entity.getNextReviewOn());
        model.setIdentifiedNeed(entity.getIdentifiedNeed());
        model.setPlannedOutcomes(entity.getPlannedOutcomes());
        model.setHowToAchieveOutcomes(entity.getHowToAchieveOutcomes());
        model.setUpdatedAt(entity.getUpdatedAt());
        model.setArchived(entity.isArchived());
        model.setNeedProvidedServices(needProvidedServiceMapper.toDomainList(entity.getNeedProvidedServices()));
        model.setRiskAssessments(targetMapper.toDomainList(entity.getRiskAssessments()));
        model.setGenericFiles((List) genericFileMapper.toDomainList(entity.getGenericFiles()));

        return model;
    }
}
