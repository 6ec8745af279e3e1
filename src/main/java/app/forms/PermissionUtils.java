/*
 * Answers whether the logged-in carer can act on services, by counting rows in
 * CarerUpdateableServicesQuery filtered by the carer taken from the Session. getReviewStatus
 * combines a codename check with that count to return an integer status, and the public methods
 * further down are aliases for the core checks. Count queries that throw SQLException print the
 * stack trace and report false, while getInteractions passes the exception on to its caller.
 */
package app.forms;

import java.sql.SQLException;
import java.util.List;

import app.analytics.InteractionListener;
import app.util.Session;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;

public class PermissionUtils {

    private final Session sessionManager;
    private final InteractionListener serviceStore;
    private final CarerUpdateableServicesQuery interactionRepository;

    PermissionUtils(InteractionListener serviceStore,
                    CarerUpdateableServicesQuery interactionRepository,
                    Session sessionManager) {
        this.serviceStore = serviceStore;
        this.interactionRepository = interactionRepository;
        this.sessionManager = sessionManager;
    }

    private boolean isCareplanReview(Interaction interaction) {
        // Callers must check getService for null first, as getReviewStatus does.
        return "careplan_review".equals(interaction.getService().getCodename());
    }

    private boolean hasRequiredService(Interaction interaction) {

        // A missing provided service or missing service returns false without querying the
        // database.
        if (null == interaction.getProvidedService()) return false;

        if (null == interaction.getService()) return false;

        return hasInteractionsForService(interaction.getService().getId());
    }

    public boolean isSessionActive() {
        return sessionManager.isActive();
    }

    public boolean hasInteractions() {

        Person carer = sessionManager.getPerson();

        try {
            // The Session's carer must be non-null here, since only SQLException is caught.
            return interactionRepository.whereCarerId(carer.getId()).count() > 0;

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean hasInteractionsForService(int serviceId) {

        Person carer = sessionManager.getPerson();

        try {
            // Both filters apply, so the count covers only this carer's rows for the given
            // service.
            return interactionRepository
                    .whereServiceId(serviceId)
                    .whereCarerId(carer.getId())
                    .count() > 0;

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }

    public synchronized int getReviewStatus(Interaction interaction) {
        // Order matters. A careplan_review service returns 1 before any database query. Otherwise
        // a missing service, a missing provided service or zero matching rows returns 3, and
        // anything else returns 0. Example: an interaction whose service has another codename, and
        // whose carer has rows for that service, returns 0.
        if(interaction.getService() != null && isCareplanReview(interaction)) {
            return 1;
        }
        else if (!hasRequiredService(interaction)) {
            return 3;
        }
        return 0;
    }

    public List getInteractions () throws SQLException {

        Person carer = sessionManager.getPerson();

        return interactionRepository.getServiceIdsForCarer(carer.getId());
    }

    // Other names callers use for the checks above.

    public int getStatus(Interaction interaction) {
        return getReviewStatus(interaction);
    }

    /**
     * Despite its name, this returns the same integer status as getReviewStatus, not a boolean.
     */
    public int isReadOnly(Interaction interaction) {
        return getReviewStatus(interaction);
    }

    public boolean hasServiceAccess(int serviceId) {
        return hasInteractionsForService(serviceId);
    }

    /**
     * The carer may edit when some service is updateable by them.
     */
    public boolean canEdit() {
        return hasInteractions();
    }

    public List getServiceIds() throws SQLException {
        return getInteractions();
    }
}
