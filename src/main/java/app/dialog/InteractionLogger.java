/*
 * Holds four service ids and sends them as one tracking event when log() runs. setServiceIds must
 * run first, or every id goes out as 0.
 */
package app.dialog;

import androidx.core.util.Pair;

import app.analytics.InteractionTracker;

/**
 * Reports an interaction whose parameter could not be found, with the ids of the services it
 * refers to, so the missing service data can be traced.
 */
public class InteractionLogger {

    /**
     * All four fields keep their values between calls, so a later log() sends the ids from the
     * most recent setServiceIds call.
     */
    private int organisationUnitId;
    private int serviceId;
    private int providedServiceId;
    private int subscribedServiceId;

    /**
     * A kind of service the interaction lacks is passed as id 0.
     */
    public void setServiceIds(int organisationUnitId, int serviceId, int providedServiceId,
                              int subscribedServiceId) {
        this.organisationUnitId = organisationUnitId;
        this.serviceId = serviceId;
        this.providedServiceId = providedServiceId;
        this.subscribedServiceId = subscribedServiceId;
    }

    public void log() {
        // Each id is sent as a string, so ids 12, 0, 5, 0 go out as "12", "0", "5", "0" under the
        // four keys.
        InteractionTracker.getInstance().trackEventWithDetails("Interaction_Parameter_Missing",
                new Pair<>("organisation_unit_id", String.valueOf(organisationUnitId)),
                new Pair<>("service_id", String.valueOf(serviceId)),
                new Pair<>("provided_service_id", String.valueOf(providedServiceId)),
                new Pair<>("subscribed_service_id", String.valueOf(subscribedServiceId)));
    }
}
