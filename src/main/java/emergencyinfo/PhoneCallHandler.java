/*
 * Callback contract for starting a phone call to a given number string.
 */
package emergencyinfo;

public interface PhoneCallHandler {
    void callPhoneNumber(String number);
}
