/*
 * Declares one injection method, taking a ClientServicesFragment instance.
 */
package app.injection;

import app.services.ClientServicesFragment;

public interface MemberInjector {
    void injectWidget(ClientServicesFragment clientServicesFragment);
}
