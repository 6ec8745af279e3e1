/*
 * Saves a need's provided services and risk assessments through two query helpers that forNeed
 * creates with the shared tracker listener.
 */
package persistence.writers;

import app.analytics.InteractionListener;
import app.analytics.InteractionTracker;
import app.util.ModelContext;

import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.collection.NeedProvidedServiceQuery;
import uk.co.elladex.carerapp.data.model.collection.RiskAssessmentQuery;

public class NeedWriter {

    private final Need need;
    private final NeedProvidedServiceQuery providedServicesWriter;
    private final RiskAssessmentQuery riskAssessmentWriter;

    private NeedWriter(Need need, NeedProvidedServiceQuery providedServicesWriter, RiskAssessmentQuery riskAssessmentWriter) {
        this.need = need;
        this.providedServicesWriter = providedServicesWriter;
        this.riskAssessmentWriter = riskAssessmentWriter;
    }

    public static NeedWriter forNeed(Need need, ModelContext context) {
        InteractionListener listener = InteractionTracker.getInstance();
        return new NeedWriter(
                need,
                new NeedProvidedServiceQuery(context, listener),
                new RiskAssessmentQuery(context, listener)
        );
    }

    /**
     * Nothing is deleted first, and both lists go to save even when empty or null; the newNeed
     * flag is passed to each save, and the method returns true whenever both saves return
     * normally.
     */
    public boolean saveRelated(boolean newNeed) {
        providedServicesWriter.save(need.getNeedProvidedServices(), newNeed);
        riskAssessmentWriter.save(need.getRiskAssessments(), newNeed);
        return true;
    }

}
