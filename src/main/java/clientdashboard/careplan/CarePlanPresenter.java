/*
 * Contract the care plan screen's view drives: attaching, refreshing, report generation and its
 * feature flag check.
 */
package clientdashboard.careplan;

public interface CarePlanPresenter {
    void generateCarePlan();
    void refresh();
    void attachView(CarePlanView carePlanView, ClientDashboardIntent clientDashboardIntent);

    boolean isCarePlanGenerationEnabled();
}
