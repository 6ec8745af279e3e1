package emergencyinfo;

public interface PhoneCallHandler {
    /**
     * Receives the phone number the user picked to call.
     */
    void onTelephoneSelected(String number);
}
