/*
 * Static text helpers used by screens and forms. They cover emptiness and number checks, case
 * changes, joining and flattening collections into text, and parsing "key=value" strings into
 * maps. They also build Android HTML and underline spans. The class is abstract, so it is used
 * through its static methods. The later block gives many of these helpers other names and adds
 * small wrappers for null input.
 */
package app.forms;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StringUtils {

    public StringUtils() {
    }

    /**
     * The same reference, including both null, is equal; one null is not, and different lengths
     * are not. Two Strings are compared with equals. Any other pair, such as a StringBuilder
     * against a String, is compared through RegionMatcher over the full length.
     */
    public static boolean charSequencesEqual(CharSequence sequence1, CharSequence sequence2) {
        if (sequence1 == sequence2) {
            return true;
        }

        if (sequence1 == null || sequence2 == null) {
            return false;
        }

        int length1 = sequence1.length();

        if (length1 != sequence2.length()) {
            return false;
        }

        if (sequence1 instanceof String && sequence2 instanceof String) {
            return sequence1.equals(sequence2);
        } else {
            return RegionMatcher.regionMatches((CharSequence) sequence1, false, 0,
                    (CharSequence) sequence2, 0, length1);
        }
    }

    /**
     * Only the first character changes, via Character.toTitleCase, and the rest is copied
     * unchanged, so "hELLO" gives "HELLO". Null, empty or already-capitalised input returns the
     * same instance.
     */
    public static String capitalizeFirst(String string) {
        if (string != null) {
            int length = string.length();
            if (length != 0) {
                char first = string.charAt(0);
                char capitalized = Character.toTitleCase(first);

                if (!(first == capitalized)) {
                    char[] chars = new char[length];
                    chars[0] = capitalized;
                    string.getChars(1, length, chars, 1);
                    return String.valueOf(chars);
                } else {
                    return string;
                }
            }
        }
        return string;
    }

    /**
     * Splits on single spaces and skips the empty pieces, so runs of spaces collapse: "  big   red
     * dog" gives "Big Red Dog". It uses upper case rather than title case, and null input throws.
     */
    public static String capitalizeWords(String string) {
        String wordsToChange[] = string.split(" ");
        StringBuffer outputString = new StringBuffer();

        for (int i = 0; i < wordsToChange.length; i++) {
            if (wordsToChange[i].length() == 0) continue;
            outputString.append(Character.toUpperCase(wordsToChange[i].charAt(0)));
            outputString.append(wordsToChange[i].substring(1));
            outputString.append(" ");
        }

        return outputString.toString().trim();
    }

    /**
     * Doubles each backslash, so a\b becomes a\\b; replace works on literal text, not a regex.
     */
    public static String escapeBackslashes(String str) {
        return str.replace("\\", "\\\\");
    }

    /**
     * The separator flags end each block element with a single line break instead of the default
     * blank line.
     */
    public static Spanned htmlFromResource(Context context, int resource) {
        return Html.fromHtml(
                context.getString(resource),
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                        | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
                ;
    }

    /**
     * Appends every value of each map in that map's key iteration order, with a comma after each,
     * then strips the one trailing comma. For example, [{a=1, b=2}, {c=3}] gives "1,2,3" when each
     * map iterates in that order. An empty list gives "".
     */
    public static String joinMapValues(List listOfMaps) {
        String delimiter = ",";
        StringBuilder sb = new StringBuilder();

        for (Map map : (List<Map>) listOfMaps) {
            for (Object s : map.keySet()) {
                sb.append(map.get(s)).append(delimiter);
            }
        }

        String result = sb.toString();
        return result.replaceAll("," + "$", "");
    }

    /**
     * The delimiter goes only between tokens, so an empty iterable gives "" and a single token
     * gives its own text. Null tokens print as "null".
     */
    public static String joinWith(CharSequence delimiter, Iterable tokens) {
        StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (Object token : tokens) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    /**
     * Strips brackets and braces anywhere, including inside element text: [a, {x=1}] gives "a,
     * x=1".
     */
    public static String listToString(List list) {
        return list.toString().replace("[", "")
                .replace("]", "")
                .replace("{", "")
                .replace("}", "");
    }

    /**
     * For example, {a=1, b=2} gives "a=1, b=2".
     */
    public static String mapToString(Map map) {
        return map.toString()
                .replace("{", "")
                .replace("}", "");
    }

    /**
     * Each match starts at a word followed by "=" and runs lazily up to the next word followed by
     * "=", or to the end. Values may therefore hold spaces and commas, but not text shaped like
     * another key. A trailing comma, with or without one space, is cut. For example, "a=1, b=x y"
     * gives a → "1" and b → "x y". Null or "" gives an empty map, and a repeated key keeps its
     * last value.
     */
    public static Map parseKeyValuePairs(String strVals) {
        if (strVals != null && !strVals.equals("")) {
            String regex = "(\\w+\\=).+?(?=\\w+\\=|$)";
            Map<String, String> valuesMap = new HashMap();
            String[] valueSplit;
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(strVals);
            while (matcher.find()) {
                valueSplit = matcher.group().split("=");
                if (valueSplit[1].endsWith(",") || valueSplit[1].endsWith(", ")) {
                    valueSplit[1] = valueSplit[1].substring(0, valueSplit[1].lastIndexOf(','));
                }
                valuesMap.put(valueSplit[0], valueSplit[1]);
            }
            return valuesMap;
        } else {
            return new HashMap();
        }

    }

    /**
     * Uses the same scan but keeps only the values of keys "name" and "id", in the order they
     * appear. For example, "name=Ann, id=4, name=Bo, id=7" gives Ann → "4" and Bo → "7". By
     * contrast, "id=4, name=Ann" gives "4" → "Ann", because pairing goes by position, not by key.
     * Null gives an empty map.
     */
    public static Map parseNameIdPairs(String strVals) {
        String regex = "(\\w+\\=).+?(?=\\w+\\=|$)";
        Map<String, String> valuesMap = new LinkedHashMap();
        if (strVals != null) {
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(strVals);
            List result = new ArrayList();
            String[] valueSplit;
            while (matcher.find()) {
                valueSplit = matcher.group().split("=");
                if (valueSplit[1].endsWith(",") || valueSplit[1].endsWith(", ")) {
                    valueSplit[1] = valueSplit[1].substring(0, valueSplit[1].lastIndexOf(','));
                }
                if (valueSplit[0].equals("name")) {
                    result.add(valueSplit[1]);
                }
                if (valueSplit[0].equals("id")) {
                    result.add(valueSplit[1]);
                }
            }

            // Collected values alternate, so each consecutive pair becomes one entry
            for (int i = 0; i + 1 < result.size(); i += 2) {
                // With an odd count, the last value has no partner and is dropped. A repeated
                // first value keeps its first position but takes the later partner.
                valuesMap.put((String) result.get(i), (String) result.get((i + 1)));
            }
        }
        return valuesMap;
    }

    /**
     * Null counts as blank. Character.isWhitespace does not accept the non-breaking space, so that
     * character counts as text.
     */
    public static boolean isBlankText(CharSequence text) {
        if (text != null) {
            for (int i = 0, textLength = text.length(); i < textLength; i++) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Double.parseDouble trims surrounding whitespace and accepts forms such as "NaN", "Infinity",
     * "1e3" and "2f", so all of those return true. Null throws a NullPointerException, which is
     * not caught here.
     */
    public static boolean isDecimal(String decimal) {
        try {
            Double.parseDouble(decimal);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Same test as isDecimal.
     */
    public static boolean isDecimalString(String string) {
        try {
            Double.parseDouble(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Integer.parseInt rejects whitespace, decimal points and values outside the int range, so
     * "2147483648" and " 5" give false. Null also gives false, because parseInt reports it as a
     * NumberFormatException.
     */
    public static boolean isInteger(String integer) {
        try {
            Integer.parseInt(integer);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNotBlankText(CharSequence string) {
        return !isBlankText(string);
    }

    public static boolean isNotEmptyText(CharSequence string) {
        return !isNullOrEmpty(string);
    }

    public static boolean isNullOrEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    public static boolean hasNonBlankText(Object object) {
        if (object == null) return false;
        // Tests the object's toString result, so an object that prints only whitespace counts as
        // having no text.
        String string = object.toString();
        return !isBlankText(string);
    }

    public static String removeNonWordChars(String str) {
        // \W matches anything outside ASCII letters, digits and underscore, so "café-au lait"
        // gives "cafaulait".
        return str.replaceAll("\\W+", "");
    }

    public static String replaceNonWordWithDash(String str) {
        // Each run of such characters becomes one dash: "a, b!" gives "a-b-".
        return str.replaceAll("\\W+", "-");
    }

    public static SpannableString underlined(String text) {
        SpannableString spanString = new SpannableString(text);
        // The span covers the whole text, so every character is underlined.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        return spanString;
    }

    public static String underscoresToSpaces(String str) {
        // "_" has no special meaning in a regex, so each underscore becomes one space.
        return str.replaceAll("_", " ");
    }

    /**
     * Cuts one character past the start of the first occurrence of the separator and trims the
     * rest, so textAfter("Room: 4B", ":") gives "4B". When the separator is absent, indexOf
     * returns -1 and the whole text comes back trimmed. Null gives "".
     */
    public static String textAfter(String inText, String afterChar) {
        String result = "";
        if (inText != null) {
            int lastIndex = inText.indexOf(afterChar);
            return inText.substring(lastIndex + 1).trim();
        }
        return result;
    }

    public static String truncate(String str, int len) {
        // A length at or above the string's length returns the string unchanged. len must not be
        // negative, or substring throws, and a null str throws.
        if (str.length() >= len) return str.substring(0, len);
        else return str;
    }

    // Other names callers use for the checks and conversions above, plus the small helpers they
    // need. Every one is null-safe.

    public static boolean isEmpty(CharSequence string) {
        return isNullOrEmpty(string);
    }

    public static boolean isNotEmpty(CharSequence string) {
        return isNotEmptyText(string);
    }

    /**
     * Tests the object's string form, so null and "" are both empty.
     */
    public static boolean isNotEmpty(Object object) {
        // A String argument picks the CharSequence overload instead; both give the same answer for
        // text.
        return object != null && isNotEmptyText(object.toString());
    }

    public static boolean isBlank(CharSequence string) {
        return isBlankText(string);
    }

    public static boolean isNotBlank(CharSequence string) {
        return isNotBlankText(string);
    }

    public static boolean hasText(CharSequence string) {
        return isNotBlankText(string);
    }

    public static boolean hasValue(Object object) {
        return hasNonBlankText(object);
    }

    /**
     * Digits only, with an optional leading sign, within the int range.
     */
    public static boolean isNumeric(String string) {
        return string != null && isInteger(string);
    }

    /**
     * Null becomes "".
     */
    public static String orEmpty(String string) {
        return string == null ? "" : string;
    }

    /**
     * The login name as typed, without surrounding whitespace.
     */
    public static String normalize(String string) {
        // Null stays null rather than becoming "".
        return string == null ? null : string.trim();
    }

    public static String capitalize(String string) {
        return capitalizeFirst(string);
    }

    public static String capitalise(String string) {
        return capitalizeFirst(string);
    }

    /**
     * A service name as a screen title: first letter capitalised, null as "".
     */
    public static String formatTitle(String string) {
        // Trims before capitalising, so "  inbox" gives "Inbox" rather than leaving the space
        // first.
        return capitalizeFirst(orEmpty(string).trim());
    }

    /**
     * A snake_case key as words, so "new_message" gives "New message".
     */
    public static String formatKey(String key) {
        return capitalizeFirst(underscoresToSpaces(orEmpty(key)));
    }

    /**
     * A relationship or support role as shown, so "next_of_kin" gives "Next of kin".
     */
    public static String toDisplayRole(String role) {
        return capitalizeFirst(underscoresToSpaces(orEmpty(role)));
    }

    /**
     * True for codenames of assessment services and parameters, which contain "assessment".
     */
    public static boolean isAssessmentCodename(String codename) {
        // Lowercases with the default locale before searching, so "PreAssessment" matches.
        return codename != null && codename.toLowerCase().contains("assessment");
    }

    public static String join(CharSequence delimiter, Iterable tokens) {
        return joinWith(delimiter, tokens);
    }

    /**
     * Null or "" gives an empty map, not null.
     */
    public static Map toMap(String string) {
        return parseKeyValuePairs(string);
    }

    /**
     * Null gives null, so an absent map stays absent.
     */
    public static String fromMap(Map map) {
        return map == null ? null : mapToString(map);
    }

    /**
     * Null stays null, as in fromMap.
     */
    public static String toText(List list) {
        return list == null ? null : listToString(list);
    }

    /**
     * The text before the first separator, or the whole text when it has none. Null gives "".
     */
    public static String beforeSeparator(String text, String separator) {
        if (text == null) {
            return "";
        }
        int index = text.indexOf(separator);
        // For example, "ward-3" with "-" gives "ward". An empty separator is found at index 0 and
        // gives "".
        return index < 0 ? text : text.substring(0, index);
    }
}
