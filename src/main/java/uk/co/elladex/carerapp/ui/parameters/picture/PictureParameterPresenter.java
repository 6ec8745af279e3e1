/*
 * Contract for the presenter behind a picture parameter. bindView attaches a PictureParameterView
 * together with its ParameterValue2, pictures are added per interaction and parameter id or
 * removed by position, and getValue returns the collected ParameterValue.
 */
package uk.co.elladex.carerapp.ui.parameters.picture;

import java.io.File;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public interface PictureParameterPresenter {
   void onPictureTaken(Interaction interaction, int parameterId, File picture);

   /**
    * position is an index into the displayed picture list.
    */
   void removePicture(int position);

   void bindView(PictureParameterView pictureView, ParameterValue2 parameterValue2);

   ParameterValue getValue();

    void setSensitive(boolean isSensitive);
}
