/*
 * Converts health profile api records into HealthProfile entities, with no reverse direction and
 * no ModelMapper base. map walks a raw list, casts each non-null element to HealthProfileApi and
 * passes it to toHealthProfile, which copies the number and flags.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.HealthProfileApi;
import uk.co.elladex.carerapp.data.model.HealthProfile;

/**
 * Maps health profiles from the api form. A profile is keyed by its client's id, so the api
 * model's client id becomes the profile's id.
 */
public class HealthProfileMapper {

    /**
     * One profile per api model, in the same order; null entries are skipped.
     */
    public List<HealthProfile> map(List healthProfileApis) {
        // A null input list gives an empty, modifiable list and never null.
        List<HealthProfile> healthProfiles = new ArrayList<>();
        if (healthProfileApis == null) {
            return healthProfiles;
        }
        for (Object healthProfileApi : healthProfileApis) {
            if (healthProfileApi != null) {
                // Every element must be a HealthProfileApi, because any other non-null type makes
                // this cast throw ClassCastException.
                healthProfiles.add(toHealthProfile((HealthProfileApi) healthProfileApi));
            }
        }
        return healthProfiles;
    }

    public HealthProfile toHealthProfile(HealthProfileApi healthProfileApi) {
        // map calls this only with non-null values, so this check matters for direct callers.
        Preconditions.checkArgument(healthProfileApi != null, "Cannot transform a null value");

        HealthProfile healthProfile = new HealthProfile();
        healthProfile.setId(healthProfileApi.getClientId());
        healthProfile.setHealthNumber(healthProfileApi.getHealthNumber());
        healthProfile.setGsf(healthProfileApi.getGsf());
        healthProfile.setDnacpr(healthProfileApi.isDnacpr());
        healthProfile.setDols(healthProfileApi.isDols());
        healthProfile.setCovid19(healthProfileApi.isCovid19());
        return healthProfile;
    }
}
