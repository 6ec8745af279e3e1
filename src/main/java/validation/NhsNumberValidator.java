/*
 * isValid unwraps the parameter, removes spaces and lets null or blank values pass. isValidNumber
 * then applies the length, digit and modulus 11 checks.
 */
package validation;

import uk.co.elladex.carerapp.data.model.ParameterValue;

/**
 * Checks an NHS number: ten digits (spaces between groups are allowed) whose last digit is the
 * modulus 11 check digit of the first nine. An absent or empty value passes, since whether a value
 * is required is checked separately.
 */
public abstract class NhsNumberValidator {

    private static final int LENGTH = 10;

    public static boolean isValid(ParameterValue parameterValue) {
        if (parameterValue == null) {
            return true;
        }
        String value = parameterValue.primitiveValueAsString();
        if (value == null) {
            return true;
        }
        // Only plain spaces are removed, so "943 476 5919" becomes ten digits, while tabs or
        // dashes stay and then fail the digit check.
        String digits = value.replace(" ", "");
        if (digits.isEmpty()) {
            return true;
        }
        return isValidNumber(digits);
    }

    /**
     * The first nine digits are weighted 10 down to 2; 11 minus the sum's remainder by 11 is the
     * check digit, where 11 stands for 0 and 10 makes the number invalid.
     */
    static boolean isValidNumber(String digits) {
        // Checked after spaces are removed, so nine or eleven digits fail here before any
        // arithmetic.
        if (digits.length() != LENGTH) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < LENGTH; i++) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            // The tenth digit is checked for 0-9 in this loop but kept out of the sum; it is
            // compared at the end.
            if (i < LENGTH - 1) {
                // The weight is 10 minus the index, so index 0 gets 10 and index 8 gets 2.
                sum += (c - '0') * (LENGTH - i);
            }
        }
        // For 9434765919 the sum is 299, which leaves remainder 2 by 11, so the check is 9 and
        // matches the last digit.
        int check = 11 - (sum % 11);
        if (check == 11) {
            check = 0;
        }
        // A remainder of 1 gives 10, which no single digit can match, so the number fails
        // outright.
        if (check == 10) {
            return false;
        }
        return check == digits.charAt(LENGTH - 1) - '0';
    }
}
