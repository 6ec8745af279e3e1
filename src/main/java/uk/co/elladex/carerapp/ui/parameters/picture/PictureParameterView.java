package uk.co.elladex.carerapp.ui.parameters.picture;

import picture.PictureModel;

/**
 * Operations the presenter calls on a picture list and its sensitive-content option.
 */
public interface PictureParameterView {
    boolean isSensitive();
    void clearPictures();
    int getAdapterItemCount();
    void addPicture(PictureModel pictureModel);
    void setupPictureRecyclerView();
    void setSensitive(boolean isSensitive);
    void updateSensitiveContent();
}
