/*
 * Builds SignInPresenter instances from twelve raw providers, in the style of a Dagger factory.
 * get pulls one value from each provider, casts it to the matching constructor parameter type and
 * passes them on through createPresenter. Only the position of each provider decides its type; the
 * field names do not match what they are cast to. Because the providers are raw, a provider of the
 * wrong type fails at get time, not when the factory is built.
 */
package carer.login;

import app.analytics.InteractionListener;
import app.auth.MsAuthManager;
import app.config2.FeatureFlags;
import app.dialog.CustomHostDialog;
import app.dialog.SingleChoiceDialog;
import app.dialog.TextInputDialog;
import app.keystore.KeyStoreCertificateChecker;
import app.progress.ProgressIndicator;
import app.session.di.ErrorMessageMapper;
import app.util.Session;

import jaldatia.ServiceFactory;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<SignInPresenter> {
  /**
   * Each provider is stored unchecked, and its type is fixed only by the cast in get. For example,
   * apiProvider must supply an InteractionListener and keyProvider a FeatureFlags.
   */
  private final Provider apiProvider;

  private final Provider storeProvider;

  private final Provider tokenProvider;

  private final Provider jobManagerProvider;

  private final Provider accountProvider;

  private final Provider gateProvider;

  private final Provider dialogProvider;

  private final Provider herokuProvider;

  private final Provider signInProvider;

  private final Provider callbackProvider;

  private final Provider roleProvider;

  private final Provider keyProvider;

  public LoginPresenterFactory(Provider apiProvider,
      Provider storeProvider, Provider tokenProvider,
      Provider jobManagerProvider, Provider accountProvider,
      Provider gateProvider, Provider dialogProvider,
      Provider herokuProvider, Provider signInProvider,
      Provider callbackProvider, Provider roleProvider,
      Provider keyProvider) {
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.tokenProvider = tokenProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.accountProvider = accountProvider;
    this.gateProvider = gateProvider;
    this.dialogProvider = dialogProvider;
    this.herokuProvider = herokuProvider;
    this.signInProvider = signInProvider;
    this.callbackProvider = callbackProvider;
    this.roleProvider = roleProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public SignInPresenter get() {
    // Calls every provider on each get and builds a new presenter each time. Whether the
    // dependencies are shared depends on what each provider returns.
    return createPresenter((InteractionListener) apiProvider.get(), (Session) storeProvider.get(), (ServiceFactory) tokenProvider.get(), (JobManager) jobManagerProvider.get(), (ProgressIndicator) accountProvider.get(), (SingleChoiceDialog) gateProvider.get(), (CustomHostDialog) dialogProvider.get(), (TextInputDialog) herokuProvider.get(), (ErrorMessageMapper) signInProvider.get(), (MsAuthManager) callbackProvider.get(), (KeyStoreCertificateChecker) roleProvider.get(), (FeatureFlags) keyProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor. Keep both in step with
   * the casts in get.
   */
  public static LoginPresenterFactory create(
      Provider apiProvider, Provider storeProvider,
      Provider tokenProvider, Provider jobManagerProvider,
      Provider accountProvider, Provider gateProvider,
      Provider dialogProvider, Provider herokuProvider,
      Provider signInProvider, Provider callbackProvider,
      Provider roleProvider, Provider keyProvider){
    return new LoginPresenterFactory(apiProvider, storeProvider, tokenProvider, jobManagerProvider, accountProvider, gateProvider, dialogProvider, herokuProvider, signInProvider, callbackProvider, roleProvider, keyProvider);
  }

  /**
   * Builds a presenter directly from typed dependencies. The SignInPresenter constructor is
   * package-private, so other packages can only reach it through this method.
   */
  public static SignInPresenter createPresenter(InteractionListener analytics, Session settings,
      ServiceFactory tokenExchange, JobManager jobManager, ProgressIndicator progress,
      SingleChoiceDialog serverPicker, CustomHostDialog dialogBuilder, TextInputDialog herokuDialogBuilder,
      ErrorMessageMapper errorMessageMapper, MsAuthManager msalClient,
      KeyStoreCertificateChecker userRoles, FeatureFlags featureFlags) {
    return new SignInPresenter(analytics, settings, tokenExchange, jobManager, progress, serverPicker, dialogBuilder, herokuDialogBuilder, errorMessageMapper, msalClient, userRoles, featureFlags);
  }
}
