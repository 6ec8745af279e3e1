/*
 * Feeds a RecyclerView with media items and keeps a second list of the items the user has
 * selected. setItems replaces the items and empties the selection; taps on a cell or its checkbox
 * toggle that cell's item, while selectAll and clearSelection change the selection in bulk and
 * redraw every cell. Each bound cell loads its thumbnail with Picasso and shows a badge for
 * videos. Membership checks use List.contains, so they rest on MediaItem's equals.
 */
package uk.co.elladex.carerapp.ui.gallery;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import gallery.MediaItem;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.R;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    /**
     * Both lists are raw and hold MediaItem objects; selectedItems only gains items after a
     * contains check, so it holds no repeats.
     */
    private final List items;
    private final List selectedItems;
    private final Context context;
    private final LayoutInflater inflater;

    public GalleryAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
    }

    public void bindItemView(final ViewHolder holder, int position) {
        MediaItem item = (MediaItem) items.get(position);
        // Rebinds the click listener to this item, since a recycled holder may still carry the one
        // from its previous position.
        holder.bind(item);
        Uri uri;
        if (item.getMediaType() == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.getId());
            holder.isVideoView.setVisibility(View.VISIBLE);
        } else {
            uri = Uri.parse("file://" + item.getPath());
            holder.isVideoView.setVisibility(View.GONE);
        }
        // fit() waits until the thumbnail view is measured and scales to its size, and
        // centerCrop() fills it by cropping the overflow.
        Picasso.get().load(uri).fit().centerCrop().into(holder.thumbnailView);

        // The checkbox state comes from the selection list on every bind, so a recycled cell never
        // shows the previous item's state.
        if (this.selectedItems.contains(item)) {
            holder.isSelectedView.setChecked(true);
        } else {
            holder.isSelectedView.setChecked(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(2131558543, parent, false));
    }

    /**
     * Items already selected are skipped, so none appears twice in the selected list.
     */
    public void selectAll() {
        for (Object add : this.items) {
            if (!this.selectedItems.contains(add)) {
                this.selectedItems.add((MediaItem) add);
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(List items) {
        this.items.clear();
        // The selection is emptied before new items arrive, so it never names items that are no
        // longer shown.
        this.selectedItems.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        this.selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        bindItemView(viewHolder, i);
    }

    /**
     * Returns the adapter's own list, not a copy, so later toggles and clears show through to any
     * caller holding it.
     */
    public List getSelectedItems() {
        return this.selectedItems;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listItemGallery_isSelectedView) CheckBox isSelectedView;
        @BindView(R.id.listItemGallery_thumbnailView) ImageView thumbnailView;
        @BindView(R.id.listItemGallery_isVideoView) ImageView isVideoView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void toggleSelection(MediaItem item, View view) {
            // setChecked after each list change keeps the box in step with the selection, whatever
            // state the box's own click left it in.
            if (GalleryAdapter.this.selectedItems.contains(item)) {
                GalleryAdapter.this.selectedItems.remove(item);
                isSelectedView.setChecked(false);
            } else {
                GalleryAdapter.this.selectedItems.add(item);
                isSelectedView.setChecked(true);
            }
        }

        public void bind(final MediaItem item) {
            // The lambda captures this item, so a tap toggles whichever item was bound last.
            this.itemView.setOnClickListener(view -> {
                ViewHolder.this.toggleSelection(item, view);
            });
        }

        /**
         * Routes checkbox taps through the row's click listener, so both tap targets share
         * toggleSelection.
         */
        @OnClick(R.id.listItemGallery_isSelectedView) public void onCheckboxClicked() {
            this.itemView.performClick();
        }
    }
}
