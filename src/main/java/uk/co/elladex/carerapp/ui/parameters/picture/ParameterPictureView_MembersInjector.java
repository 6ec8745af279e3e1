/*
 * Dependency injection sets a ParameterPictureView's presenter field from the pictureView
 * argument, which is a PictureParameterPresenter.
 */
package uk.co.elladex.carerapp.ui.parameters.picture;

public abstract class ParameterPictureView_MembersInjector {
  public static void injectPictureView(
      ParameterPictureView instance, PictureParameterPresenter pictureView) {
    instance.presenter = pictureView;
  }
}
