/*
 * Static setters that fill ParameterSignatureView's four package-visible dependency fields. The
 * view requests injection in its constructor, before setupView can use fileManager, bitmapStore or
 * bitmapPresenter.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import app.util.FileUploadCache;

import utils.ImageUtils;
import app.forms.NetworkUtils;

public abstract class ParameterSignatureView_MembersInjector {
  public static void injectFileManager(ParameterSignatureView instance, FileUploadCache fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectBitmapStore(ParameterSignatureView instance, ImageUtils bitmapStore) {
    instance.bitmapStore = bitmapStore;
  }

  public static void injectBitmapLoader(ParameterSignatureView instance, NetworkUtils bitmapLoader) {
    instance.bitmapLoader = bitmapLoader;
  }

  public static void injectBitmapPresenter(
      ParameterSignatureView instance, SignatureBitmapHandler bitmapPresenter) {
    instance.bitmapPresenter = bitmapPresenter;
  }
}
