/*
 * Checks whether an Interaction passes a chain of rules and records the reason for any failure on
 * the interaction itself. isValid runs the private checks in a fixed order joined by &&, so it
 * stops at the first failing check and only that check's errors are recorded. Each check returns
 * true when its rule does not apply. For closed interactions, the parameter checks walk the
 * service specification's parameters and test required values, pattern rules and each value's own
 * validate. Errors are recorded through the interaction's setValidationError, addValidationError
 * and setValidationErrors.
 */
package uk.co.elladex.carerapp.data.model.helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.CoercedPictureValue;
import uk.co.elladex.carerapp.data.model.CoercedSignatureValue;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ValidationError;
import uk.co.elladex.carerapp.data.model.ValidationRule;
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.forms.AppSession;
import app.forms.StringUtils;
import org.apache.commons.collections4.CollectionUtils;
import validation.NhsNumberValidator;

public class InteractionValidator {
    private final Interaction interaction;

    public InteractionValidator(Interaction interaction) {
        this.interaction = interaction;
    }

    /**
     * Label used in error messages: the parameter name after ParameterUtils substitutes
     * person-specific terms for the interaction's client.
     */
    private String getParameterDisplayName(Parameter parameter) {
        return ParameterUtils.replaceTermsForPerson(interaction.getClient(), parameter.getName());
    }


    /**
     * Returns null when the value has no primitive string form, so callers must check for null.
     */
    private String getTrimmedValue(ParameterValue param) {
        String value = param.primitiveValueAsString();

        if (value != null) {
            value = value.trim();
        }

        return value;
    }

    /**
     * Chooses the presence test by parameter kind. A checkbox counts only when its text parses as
     * true, so "false" or null counts as absent. An instance needs a non-empty subtype, specific
     * type and location. A file needs an attached file. A picture needs a non-empty picture list.
     * A signature needs non-empty base64 data. Anything else needs non-empty text.
     */
    private boolean isValueProvided(Parameter p, ParameterValue param) {
        String value = getTrimmedValue(param);
        if (p.isCheckboxType()) {
            return Boolean.parseBoolean(value);
        } else if (p.isNourishInstance()) {
            if (param.getCoercedValue() == null) {
                return false;
            }
            CoercedSkinInstanceValue coercedSkinInstance = (CoercedSkinInstanceValue) param.getCoercedValue().getValue(CoercedSkinInstanceValue.class);
            return !(coercedSkinInstance.getSubType() == null || coercedSkinInstance.getSubType().isEmpty() ||
                    coercedSkinInstance.getMetadata().getSpecificType() == null || coercedSkinInstance.getMetadata().getSpecificType().isEmpty() ||
                    coercedSkinInstance.getMetadata().getLocation() == null || coercedSkinInstance.getMetadata().getLocation().isEmpty());

        } else if (p.isFileType()) {
            return param.getGenericFile() != null;
        } else if (p.isPictureType()) {
            if (param.getCoercedValue() != null) {
                CoercedPictureValue value1 = (CoercedPictureValue) param.getCoercedValue().getValue(CoercedPictureValue.class);
                return value1.getPictures() != null && !value1.getPictures().isEmpty();
            } else {
                return false;
            }
        } else if (p.isSignatureType()) {
            if (param.getCoercedValue() != null) {
                CoercedSignatureValue value1 = (CoercedSignatureValue) param.getCoercedValue().getValue(CoercedSignatureValue.class);
                return !value1.getBase64File().isEmpty();
            } else {
                return false;
            }
        } else {
            return StringUtils.isNotEmptyText(value);
        }
    }

    private boolean isNotePublicEmpty() {
        return interaction.getNotePublic() == null ||
                StringUtils.isNullOrEmpty(interaction.getNotePublic().trim());
    }

    private boolean validateAlarm() {
        String alarmState;
        Alarm availableAlarm;
        // With no manual alarm, the state is treated as "ok". The state is only checked for closed
        // interactions; open ones pass.
        alarmState = (availableAlarm = interaction.getManualAlarm()) == null
                ? "ok"
                : availableAlarm.getState();
        return interaction.isClosed()
                ? this.validateAlarmState(alarmState)
                : true;
    }

    private boolean validateCancelledNote() {
        if (interaction.isCancelled() && (interaction.getNotePublic()  == null ||
                StringUtils.isNullOrEmpty(interaction.getNotePublic().trim()))) {
            interaction.setValidationError(2131953158);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateClosedTime() {
        if (interaction.isClosed() && TimeAdapter.isInFuture(interaction.time())) {
            interaction.setValidationError(2131953152);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sticky interactions skip this check. validateFinishPresent runs earlier in isValid, so a
     * non-sticky interaction that reaches this check has a finish time for after to compare
     * against.
     */
    private boolean validateStartBeforeFinish() {
        if (interaction.getStartAt() != null && !interaction.isSticky() && interaction.getStartAt().after(interaction.getFinishAt())) {
            interaction.setValidationError(2131953167);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateFinishPresent() {
        if (interaction.getFinishAt() == null && !interaction.isSticky()) {
            interaction.setValidationError(2131952168);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateHandoverNote() {
        if (interaction.isHandover() && interaction.isClosed() &&
                StringUtils.isBlankText(interaction.getNotePublic())) {
            interaction.setValidationError(2131953154);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateNoteService() {
        String serviceCodename = interaction.getService().getCodename();
        // Applies only to closed interactions whose service codename is exactly "note".
        if (interaction.isClosed() && "note".equals(serviceCodename) &&
                StringUtils.isBlankText(interaction.getNotePublic())) {
            interaction.setValidationError(2131953155);
            return false;
        } else {
            return true;
        }
    }

    /**
     * A missing value is only reported when a value object exists, the parameter is required, and
     * it is not read-only text; a null parameterValue passes.
     */
    public boolean isRequiredValuePresent(Parameter parameter, ParameterValue parameterValue) {
        if (parameterValue != null && parameter.isRequired() && !parameter.isReadOnlyTextType()) {
            return isValueProvided(parameter, parameterValue);
        } else {
            return true;
        }
    }

    /**
     * Blank or null trimmed values skip the pattern, so empty answers are left to the required
     * check.
     */
    private boolean validateParameterRule(Parameter parameter, ParameterValue parameterValue) {
        ValidationRule validationRule = parameter.getValidationRule();
        if (validationRule != null && parameterValue != null) {
            String value = getTrimmedValue(parameterValue);
            if (value != null && !value.isEmpty()) {
                return matchesRule(parameterValue, value, validationRule);
            }
            return true;
        }
        return true;
    }

    /**
     * Archived or hidden parameters pass. Otherwise the checks run in order: presence, then the
     * rule, then NhsNumberValidator for the healthcare_number_nhs_number parameter. The first
     * failure adds one error and returns false.
     */
    private boolean validateParameter(Parameter parameter) {
        if (parameter.isArchived()) {
            return true;
        } else if (interaction.getParameterValues().isParameterHidden(parameter.getId())) {
            return true;
        } else {
            ParameterValue parameterValue = interaction.getParameterValues().getParameterValue(parameter.getId());
            if (!isRequiredValuePresent(parameter, parameterValue)) {
                interaction.addValidationError(2131953157, this.getParameterDisplayName(parameter));
                return false;
            } else if (!validateParameterRule(parameter, parameterValue)) {
                interaction.addValidationError(2131952017, this.getParameterDisplayName(parameter));
                return false;
            } else if ("healthcare_number_nhs_number".equals(parameter.getCodename()) && !NhsNumberValidator.isValid(parameterValue)) {
                interaction.addValidationError(2131952811);
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * On failure, the interaction's error list is replaced by the value's own errors, which drops
     * any errors recorded earlier.
     */
    private boolean validateParameterValue(Parameter parameter) {
        if (parameter.isArchived()) {
            return true;
        } else {
            ParameterValue value =
                    this.interaction.getParameterValues().getParameterValue(parameter.getId());
            if (value != null && !value.validate(parameter)) {
                List<ValidationError> errors = value.getValidationErrors();
                this.interaction.setValidationErrors(errors);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The loop returns true once the iterator is exhausted and false as soon as either check
     * fails. For example, with parameters A, B and C where B lacks a required value, one error is
     * recorded for B and C is never examined.
     */
    private boolean validateParameters() {
        if (interaction.isClosed()) {
            Collection<Parameter> parameters = interaction.getServiceSpecification().getParameters();
            if (CollectionUtils.isNotEmpty(parameters)) {
                Iterator iterator1 = parameters.iterator();

                Parameter parameter;
                do {
                    if (!iterator1.hasNext()) {
                        return true;
                    }
                    parameter = (Parameter) iterator1.next();
                } while (validateParameter(parameter) && validateParameterValue(parameter));
                return false;
            }
        }
        return true;
    }

    private boolean validatePlannedStart() {
        if (interaction.isNew() && interaction.isPlanned()) {
            // For example, a finish time of 10:00 becomes 10:15. The interaction is still accepted
            // at 10:10 but rejected at 10:20.
            Date finishTimeNear = TimeAdapter.plus(interaction.getFinishAt(), 15, TimeAdapter.chronounit.MINUTES);
            if (TimeAdapter.isInPast(finishTimeNear)) {
                interaction.setValidationError(2131953161);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    private boolean validateResponsiblePeople() {
        // Planned interactions pass. On failure, the error list is replaced by one error whose
        // argument is the session's responsible-person term in lower case.
        if (interaction.isPlanned() || !CollectionUtils.isEmpty(interaction.getResponsiblePeople())) {
            return true;
        } else {
            List<ValidationError> validationErrors = new ArrayList<ValidationError>() {
                {
                    this.add(new ValidationError(2131953166, AppSession.settings().getResponsiblePersonTerm().toLowerCase()));
                }
            };
            interaction.setValidationErrors(validationErrors);
            return false;
        }
    }


    private boolean validateStartRequired() {
        if (interaction.isClosed() && interaction.getStartAt() == null &&
                interaction.getServiceSpecification().getNeedsStart()) {
            interaction.setValidationError(2131952169);
            return false;
        } else {
            return true;
        }
    }

    /**
     * String.matches must match the whole value. For numbers, a trailing ".0" is cut first, so
     * "42.0" is tested as "42" and a whole-number pattern still matches.
     */
    private boolean matchesRule(ParameterValue param, String value, ValidationRule rule) {
        String pattern = rule.getValidationPattern();
        if (param.getType().equals("number") && value.endsWith(".0")) {
            value = value.split("\\.0")[0];
        }
        return value.matches(pattern);
    }

    public boolean isValid() {
        return validateParameters() && validateNoteService() &&
                validateAlarm() && validateFinishPresent() && validateStartRequired() &&
                validatePlannedStart() && validateClosedTime() && validateStartBeforeFinish() &&
                validateCancelledNote() && validateResponsiblePeople() && validateHandoverNote();
    }

    public boolean validateAlarmState(String alarmState) {
        if (interaction.hasAlarm(alarmState) && isNotePublicEmpty()) {
            interaction.setValidationError(2131953149);
            return false;
        } else {
            return true;
        }
    }
}
