/*
 * Process-wide static holder for a token, a locale and a debug flag; every caller shares these
 * values, and token and locale start as empty strings.
 */
package app.config;

public abstract class RuntimeConfig {
    private static String currentToken = "";
    private static Boolean debugEnabled = false;
    private static String currentLocale = "";

    public static String getCurrentToken(){
        return currentToken;
    }

    public static String getCurrentLocale(){
        return currentLocale;
    }

    public static void setCurrentToken(String v){
        currentToken = v;
    }

    public static void setDebugEnabled(Boolean v){
        debugEnabled = v;
    }

    public static Boolean isDebugEnabled(){
        return debugEnabled;
    }
}
