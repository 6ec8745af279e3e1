/*
 * Writes the given AuthApi straight into the authService field of an AuthLogoutJob in this
 * package.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.AuthApi;

public abstract class AuthLogoutJobInjector {

    public static void setAuthService(final AuthLogoutJob job,
                                      final AuthApi authService) {
        job.authService = authService;
    }

}
