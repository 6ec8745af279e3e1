/*
 * Maps a field type name to a newly created coercer on each call; "string" and
 * "single_selector_search" both get a StringCoercer.
 */
package coercion;

public abstract class CoercerFactory {
    public static ValueCoercer forType(String type) {
        switch (type) {
            case "file":
                return new FileCoercer();
            case "number":
                return new NumberCoercer();
            case "checkbox":
                return new CheckboxCoercer();
            case "string":
            case "single_selector_search":
                return new StringCoercer();
            case "date":
                return new DateCoercer();
            case "datetime":
                return new DateTimeCoercer();
            case "duration":
                return new DurationCoercer();
            // Unknown type names yield null, so callers must check the result; a null type throws
            // NullPointerException from the String switch.
            default:
                return null;
        }
    }
}
