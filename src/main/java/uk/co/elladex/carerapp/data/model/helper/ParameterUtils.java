/*
 * Converts ParameterValue records into Parameter objects and fills organisation-specific
 * placeholders in text. toParametersExcluding sorts the values by parameter id, skips ids that
 * appear in an exclusion collection and numbers the rest consecutively, while filterArchived drops
 * archived parameters. replaceTerms substitutes the session's client, carer and care plan terms,
 * and also a stored first name once one has been set. The first name is static, so it stays shared
 * by all callers until it is set again.
 */
package uk.co.elladex.carerapp.data.model.helper;

import org.apache.commons.collections4.CollectionUtils;
import sorting.ListSorter;

import app.forms.AppSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.Person;

public abstract class ParameterUtils {
    /**
     * Set by replaceTermsForPerson or setFirstName and kept across calls, so later replaceTerms
     * calls reuse the last person's name.
     */
    private static String firstName;

    /**
     * The group name is always "default". When the coerced value is a CoercedChoice, it becomes a
     * one-element choice list. Otherwise, for an array parameter, the coerced value itself is used
     * as the collection of choices, and any other case sets no choices.
     */
    private static Parameter toParameter(ParameterValue parameterValue, int position) {
        Parameter parameter = new Parameter();
        parameter.setId(parameterValue.getParameterId());
        parameter.setName(parameterValue.getName());
        parameter.setGroupName("default");
        parameter.setType(parameterValue.getType());
        parameter.setName(parameterValue.getName());
        parameter.setPosition(position);
        parameter.setArray(parameterValue.isArray());

        if (parameterValue.getCoercedValue() != null) {
            if (parameterValue.getCoercedValue().getValue() instanceof CoercedChoice) {
                List<CoercedChoice> coercedChoices = new ArrayList<>();
                coercedChoices.add((CoercedChoice) parameterValue.getCoercedValue().getValue());
                parameter.setMultipleChoices(coercedChoices);
            }
            else if (parameterValue.isArray()) {
                parameter.setMultipleChoices((Collection) parameterValue.getCoercedValue().getValue());
            }
        }

        return parameter;
    }

    /**
     * Returns null rather than an empty collection for null or empty input. Every element must be
     * a Parameter, or the cast throws.
     */
    public static Collection filterArchived(Collection parameters) {
        if (CollectionUtils.isEmpty(parameters)) {
            return null;
        }

        Collection unarchived = new ArrayList();

        for (Iterator iterator = parameters.iterator(); iterator.hasNext(); ) {
            Parameter parameter = (Parameter) iterator.next();
            if (!parameter.isArchived()) {
                unarchived.add(parameter);
            }
        }

        return unarchived;
    }

    /**
     * Positions count only the kept values. For example, ids 7, 3 and 5 with id 5 excluded give id
     * 3 at position 0 and id 7 at position 1. excluding must be a non-null collection of
     * Parameter.
     */
    public static Collection toParametersExcluding(Collection parameterValues, Collection excluding) {
        List<ParameterValue> sortedParameterValues = new ArrayList<>(parameterValues);
        ListSorter.sortByParameterId(sortedParameterValues);

        Collection parameters = new ArrayList();
        int position = 0;

        for (ParameterValue parameterValue : sortedParameterValues) {
            boolean exclude = false;

            for (Parameter parameter : (Collection<Parameter>) excluding) {
                if (parameter.getId() == parameterValue.getParameterId()) {
                    exclude = true;
                }
            }

            if (!exclude) {
                Parameter parameter = toParameter(parameterValue, position);
                parameters.add(parameter);
                position++;
            }
        }

        return parameters;
    }

    /**
     * Null text gives an empty string. A <first_name> placeholder stays untouched until a first
     * name has been set.
     */
    public static String replaceTerms(String text) {
        if (text == null) {
            return "";
        }

        OrganisationTerms organisationTerms;
        StringBuilder stringBuilder = new StringBuilder(text);
        String CLIENT_TERM = "<client_term>";
        String CARER_TERM = "<carer_term>";
        String CARE_PLAN_TERM = "<care_plan_term>";
        String FIRST_NAME = "<first_name>";

        organisationTerms = AppSession.getInstance();
        replaceAllOccurrences(stringBuilder, CLIENT_TERM, organisationTerms.getClientTerm2());
        replaceAllOccurrences(stringBuilder, CARER_TERM, organisationTerms.getCarerTerm2());
        replaceAllOccurrences(stringBuilder, CARE_PLAN_TERM, organisationTerms.getCarePlanLabel());
        if (firstName != null) {
            replaceAllOccurrences(stringBuilder, FIRST_NAME, firstName);
        }

        return stringBuilder.toString();
    }

    /**
     * The name set here also stays in place for every later replaceTerms call.
     */
    public static String replaceTermsForPerson(Person person, String text) {
        setFirstName(person.getPreferredOrFirstName());

        return replaceTerms(text);
    }

    /**
     * Searching resumes just past the inserted text, so a replacement that contains the
     * placeholder is not expanded again. For example, "Hi <first_name>, <first_name>" with "Ann"
     * becomes "Hi Ann, Ann".
     */
    private static void replaceAllOccurrences(StringBuilder stringBuilder, String occurrencesToReplace, String replaceWith) {
        int start = stringBuilder.indexOf(occurrencesToReplace);

        while (start != -1) {
            stringBuilder.replace(start, start + occurrencesToReplace.length(), replaceWith);
            start = stringBuilder.indexOf(occurrencesToReplace, start + replaceWith.length());
        }
    }

    public static void setFirstName(String firstName) {
        ParameterUtils.firstName = firstName;
    }
}
