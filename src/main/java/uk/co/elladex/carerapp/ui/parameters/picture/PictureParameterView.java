package uk.co.elladex.carerapp.ui.parameters.picture;

import picture.PictureModel;

/**
 * Operations the presenter calls on a picture list, including its empty state.
 */
public interface PictureParameterView {
    boolean hasItems();
    void clearItems();
    int getAdapterItemCount();
    void setAdapter(PictureModel pictureModel);
    void refresh();
    void setSensitive(boolean isSensitive);
    void showEmpty();
}
