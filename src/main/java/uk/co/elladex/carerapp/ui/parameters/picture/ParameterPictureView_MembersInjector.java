package uk.co.elladex.carerapp.ui.parameters.picture;

public abstract class ParameterPictureView_MembersInjector {
  /**
   * The field is named pictureView but holds a PictureParameterPresenter.
   */
  public static void injectPictureView(
      ParameterPictureView instance, PictureParameterPresenter pictureView) {
    instance.pictureView = pictureView;
  }
}
