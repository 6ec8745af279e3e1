/*
 * Static setters that dependency injection uses to fill CreateSignatureActivity's package-visible
 * presenter, errorReporter and fileManager. These must be set before startSignature runs in
 * onCreate.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import app.analytics.InteractionListener;
import app.util.FileUploadCache;

public abstract class CreateSignatureActivity_MembersInjector {
  public static void injectPresenter(
      CreateSignatureActivity instance, SignaturePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorReporter(
      CreateSignatureActivity instance, InteractionListener errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectFileManager(
      CreateSignatureActivity instance, FileUploadCache fileManager) {
    instance.fileManager = fileManager;
  }
}
