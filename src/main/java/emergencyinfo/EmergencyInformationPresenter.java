/*
 * Presenter contract for the emergency information screen: attach binds a view and the client
 * named by the intent, and refresh reloads the data.
 */
package emergencyinfo;

public interface EmergencyInformationPresenter {
    void attach(EmergencyInformationView view, ClientEmergencyInfoIntent clientInfo);
    void refresh();
}
