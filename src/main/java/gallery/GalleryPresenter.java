package gallery;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.List;

import app.media.DeleteImagesJob;
import app.media.QueryImagesJob;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.AsyncJob;
import uk.co.elladex.carerapp.business.JobCallback;

/**
 * Reads the device's images and videos on the job queue and shows them in the gallery; the menu
 * selects all, clears the selection or deletes the selected items, after which the list is read
 * again.
 */
public class GalleryPresenter {

    private final Context context;
    private final JobManager jobManager;
    private GalleryView view;

    public GalleryPresenter(Context context, JobManager jobManager) {
        this.context = context;
        this.jobManager = jobManager;
    }

    public void bindView(GalleryView view) {
        this.view = view;
        loadItems();
    }

    public void unbindView() {
        view = null;
    }

    public void handleMenuItem(int itemId) {
        if (view == null) {
            return;
        }
        if (itemId == R.id.gallery_select_all) {
            view.selectAll();
        } else if (itemId == R.id.gallery_clear_selection) {
            view.clearSelection();
        } else if (itemId == R.id.gallery_delete) {
            deleteSelected();
        }
    }

    private void loadItems() {
        jobManager.addJobInBackground(new AsyncJob(new QueryImagesJob(context, new JobCallback<List<MediaItem>>() {
            @Override
            public void onStarted() {
                if (view != null) {
                    view.showLoading();
                    view.hideEmpty();
                }
            }

            @Override
            public void onResult(List<MediaItem> items) {
                showItems(items);
            }
        })));
    }

    private void showItems(List<MediaItem> items) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (items.isEmpty()) {
            view.hideGallery();
            view.showEmpty();
        } else {
            view.hideEmpty();
            view.setItems(items);
        }
    }

    private void deleteSelected() {
        List<MediaItem> selected = new ArrayList<>(view.getSelectedItems());
        if (selected.isEmpty()) {
            return;
        }
        jobManager.addJobInBackground(new AsyncJob(new DeleteImagesJob(context, selected, new JobCallback<Boolean>() {
            @Override
            public void onStarted() {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onResult(Boolean deleted) {
                if (view != null) {
                    view.clearSelection();
                    loadItems();
                }
            }
        })));
    }
}
