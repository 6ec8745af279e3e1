package gallery;

import java.util.List;

/**
 * The device gallery screen as its presenter drives it.
 */
public interface GalleryView {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void hideEmpty();

    void hideGallery();

    void setItems(List items);

    List getSelectedItems();

    void selectAll();

    void clearSelection();
}
