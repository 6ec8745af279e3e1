/*
 * Turns typed text into an Environment holding either a server position or NONE.
 */
package parsing;

/**
 * Reads a server choice from text typed at sign-in. A whole number is the position of a server in
 * R.array.endpointNames; anything else chooses none, which Session.setServerId leaves alone, so an
 * ordinary password keeps the server the app is set to.
 */
public class EnvironmentParser {

    /**
     * The id of "no server chosen".
     */
    public static final int NONE = -1;

    public Environment parse(String input) {
        // At most nine characters, so the largest accepted value, 999999999, still fits in an int.
        if (input == null || input.isEmpty() || input.length() > 9) {
            return new Environment(NONE);
        }
        for (int i = 0; i < input.length(); i++) {
            // A sign, space or letter rejects the text: "-1" and "2a" give NONE, while "02" gives
            // 2.
            if (!Character.isDigit(input.charAt(i))) {
                return new Environment(NONE);
            }
        }
        return new Environment(Integer.parseInt(input));
    }

    /**
     * One parsed server choice.
     */
    public static final class Environment {
        private final int id;

        Environment(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
