/*
 * Callback with two events: onPictureFailed receives a ParameterValue, and onDownload receives a
 * GenericFile.
 */
package uk.co.elladex.carerapp.ui.parameters.picture;

import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.ParameterValue;

public interface PictureCallback {
    void onPictureFailed(ParameterValue value);

    void onDownload(GenericFile file);
}
