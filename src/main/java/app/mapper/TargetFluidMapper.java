/*
 * Turns the API fluid target into an ActiveTargetType: target becomes total, offered becomes
 * completed, drank becomes pending and interactions become entries. The warnings are converted
 * into alarms through RequestOptions.
 */
package app.mapper;

import uk.co.elladex.carerapp.data.api.model.TargetFluidApi;
import uk.co.elladex.carerapp.data.model.targets.ActiveTargetType;

public class TargetFluidMapper {

    private final RequestOptions warningMapper;

    public TargetFluidMapper(RequestOptions warningMapper) {
        this.warningMapper = warningMapper;
    }

    public ActiveTargetType toFluidTarget(TargetFluidApi entity) {
        ActiveTargetType target = new ActiveTargetType();
        target.setTotal(entity.getTarget());
        target.setCompleted(entity.getOffered());
        target.setPending(entity.getDrank());
        target.setEntries(entity.getInteractions());
        target.setAlarms(warningMapper.toWarnings(entity.getWarnings()));
        return target;
    }
}
