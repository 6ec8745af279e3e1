/*
 * An AuthCallback that can also adjust the sign-in parameter builder, given the single-account
 * client application.
 */
package app.auth;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.SignInParameters;

public interface SignInConfigurer extends AuthCallback {

  void configureSignIn(SignInParameters.SignInParametersBuilder signInParametersBuilder, ISingleAccountPublicClientApplication appClient);
}
