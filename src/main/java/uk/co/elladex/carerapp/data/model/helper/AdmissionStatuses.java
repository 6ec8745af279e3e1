/*
 * Holds the fixed state names that RelatedModelLoader.findRelatedModels passes as its
 * admission-status filter.
 */
package uk.co.elladex.carerapp.data.model.helper;

public abstract class AdmissionStatuses {
    public static final String[] admissionStatuses = {"admitted", "enrolled", "suspended", "pre_assessment",
            "onboarding", "emergency_admission"
    };
}
