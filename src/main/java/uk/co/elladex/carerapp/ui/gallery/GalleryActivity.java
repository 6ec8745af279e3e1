/*
 * Shows a grid of media items with a loader and an empty-state message, and acts as the view that
 * GalleryPresenter drives. onCreate fills the adapter and presenter through the navigator,
 * attaches the adapter to the list, then binds this view to the presenter; onDestroy unbinds it
 * before the parent teardown. Menu taps go straight to the presenter, which reads and changes the
 * selection through getSelectedItems, selectAll and clearSelection, all backed by the adapter.
 */
package uk.co.elladex.carerapp.ui.gallery;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.config2.Preconditions;

import gallery.GalleryView;
import gallery.GalleryPresenter;

import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class GalleryActivity extends ParentActivity implements GalleryView {
    @BindView(R.id.activityGallery_galleryImagesView) RecyclerView galleryImagesView;
    @BindView(R.id.activityGallery_loaderView) LinearLayout loaderView;
    @BindView(R.id.activityGallery_emptyView) TextView emptyView;
    GalleryAdapter adapter;
    GalleryPresenter presenter;

    @Override protected int getLayoutResId() {
        return 2131558444;
    }

    private void setupToolbar() {
        Preconditions.checkNotNull(toolbar, "Toolbar not set!");
        toolbar.setSupportActionBar(this);
        toolbar.setTitle(2131952183);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next lines, since adapter and presenter are assigned nowhere in this
        // class and are used right after.
        getNavigator().injectGallery(this);
        setupToolbar();
        // Declares that adapter changes do not alter the list's own size, so RecyclerView can skip
        // relayouts of itself.
        galleryImagesView.setHasFixedSize(true);
        galleryImagesView.setAdapter(adapter);
        presenter.bindView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689472, menu);
        return true;
    }

    @Override protected void onDestroy() {
        // Unbinds before the parent teardown, reversing the order used in onCreate.
        presenter.unbindView();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Every item id is handed over and the tap is reported as handled, whatever the presenter
        // does with it.
        presenter.handleMenuItem(item.getItemId());
        return true;
    }

    @Override public void hideGallery() {
        galleryImagesView.setVisibility(View.GONE);
    }

    @Override public List getSelectedItems() {
        return adapter.getSelectedItems();
    }

    @Override public void clearSelection() {
        adapter.clearSelection();
    }

    @Override public void showLoading() {
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    @Override public void setItems(List items) {
        // Replacing items also clears the adapter's selection, and the list is made visible again
        // after hideGallery may have hidden it.
        adapter.setItems(items);
        galleryImagesView.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        loaderView.setVisibility(View.GONE);
    }

    @Override public void selectAll() {
        adapter.selectAll();
    }

    @Override public String getScreenName() {
        return "gallery_screen";
    }
}
