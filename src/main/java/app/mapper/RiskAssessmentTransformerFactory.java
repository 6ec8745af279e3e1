/*
 * Dagger factory reached as one shared instance through getInstance; get creates a new stateless
 * RiskAssessmentTransformer on each call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class RiskAssessmentTransformerFactory implements Factory<RiskAssessmentTransformer> {

    public static RiskAssessmentTransformerFactory getInstance() {
        return RiskAssessmentTransformerFactory.InstanceHolder.instance;
    }

    @Override
    public RiskAssessmentTransformer get() {
        return newInstance();
    }

    public static RiskAssessmentTransformer newInstance() {
        return new RiskAssessmentTransformer();
    }

    /**
     * The holder's class initialisation creates the shared factory lazily and only once.
     */
    private static abstract class InstanceHolder {
        private static final RiskAssessmentTransformerFactory instance = new RiskAssessmentTransformerFactory();

    }

}
