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

import v5.a_2;

/**
 * Dagger factory for SignInPresenter. The provider field names do not match what they supply:
 * accountProvider yields the ProgressIndicator and keyProvider the FeatureFlags, for example.
 */
public final class LoginPresenterFactory implements Factory<SignInPresenter> {
  private final a_2 apiProvider;

  private final a_2 storeProvider;

  private final a_2 tokenProvider;

  private final a_2 jobManagerProvider;

  private final a_2 accountProvider;

  private final a_2 gateProvider;

  private final a_2 dialogProvider;

  private final a_2 herokuProvider;

  private final a_2 signInProvider;

  private final a_2 callbackProvider;

  private final a_2 roleProvider;

  private final a_2 keyProvider;

  public LoginPresenterFactory(a_2 apiProvider,
      a_2 storeProvider, a_2 tokenProvider,
      a_2 jobManagerProvider, a_2 accountProvider,
      a_2 gateProvider, a_2 dialogProvider,
      a_2 herokuProvider, a_2 signInProvider,
      a_2 callbackProvider, a_2 roleProvider,
      a_2 keyProvider) {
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

  /**
   * Creates a new presenter on every call. Each provider is cast positionally, so reordering the
   * constructor arguments gives a ClassCastException here.
   */
  @Override
  public SignInPresenter get() {
    return createPresenter((InteractionListener) apiProvider.get(), (Session) storeProvider.get(), (ServiceFactory) tokenProvider.get(), (JobManager) jobManagerProvider.get(), (ProgressIndicator) accountProvider.get(), (SingleChoiceDialog) gateProvider.get(), (CustomHostDialog) dialogProvider.get(), (TextInputDialog) herokuProvider.get(), (ErrorMessageMapper) signInProvider.get(), (MsAuthManager) callbackProvider.get(), (KeyStoreCertificateChecker) roleProvider.get(), (FeatureFlags) keyProvider.get());
  }

  /**
   * Provider order must match the order of the constructor parameters.
   */
  public static LoginPresenterFactory create(
      a_2 apiProvider, a_2 storeProvider,
      a_2 tokenProvider, a_2 jobManagerProvider,
      a_2 accountProvider, a_2 gateProvider,
      a_2 dialogProvider, a_2 herokuProvider,
      a_2 signInProvider, a_2 callbackProvider,
      a_2 roleProvider, a_2 keyProvider){
    return new LoginPresenterFactory(apiProvider, storeProvider, tokenProvider, jobManagerProvider, accountProvider, gateProvider, dialogProvider, herokuProvider, signInProvider, callbackProvider, roleProvider, keyProvider);
  }

  /**
   * Builds the presenter directly, without providers.
   */
  public static SignInPresenter createPresenter(InteractionListener analytics, Session settings,
      ServiceFactory tokenExchange, JobManager jobManager, ProgressIndicator progress,
      SingleChoiceDialog serverPicker, CustomHostDialog dialogBuilder, TextInputDialog herokuDialogBuilder,
      ErrorMessageMapper errorMessageMapper, MsAuthManager msalClient,
      KeyStoreCertificateChecker userRoles, FeatureFlags featureFlags) {
    return new SignInPresenter(analytics, settings, tokenExchange, jobManager, progress, serverPicker, dialogBuilder, herokuDialogBuilder, errorMessageMapper, msalClient, userRoles, featureFlags);
  }
}
