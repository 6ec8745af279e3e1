/*
 * Pager adapter that shows one full-size image page per file and binds a title and description to
 * each. setData must run before the adapter is shown, since the item list starts null. The header
 * position uses its own title and description, while other positions read from the parallel lists.
 * updateItem swaps in newer lists and redraws one page.
 */
package app.ixredor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.showfile.ImageViewHolder;

public class DocumentPagesAdapter extends RecyclerView.Adapter {
    private String headerTitle;
    private int headerPosition;
    private ArrayList items, titles, descriptions;
    private String headerDescription;
    private final Context context;

    public DocumentPagesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * A null title marks a page whose data has not arrived yet, and such pages bind nulls.
     */
    private boolean hasTitleAt(int i) {
        return titles.get(i) != null;
    }

    public void bindHolder(ImageViewHolder imageViewHolder, int position) {
        if (position == headerPosition) imageViewHolder.bindFile(headerTitle, headerDescription);
        else {
            if (hasTitleAt(position)) {
                String description = (String) descriptions.get(position);
                String title = (String) titles.get(position);

                imageViewHolder.bindFile(title, description);
            } else imageViewHolder.bindFile(null, null);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // Inflates with no parent, then sets match-parent (-1) width and height so each page fills
        // the RecyclerView.
        View pagerLayout = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_image, null);
        pagerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));

        return new ImageViewHolder(pagerLayout);
    }

    @Override
    public int getItemCount() {
        // The count comes from the labels list passed to setData, not from titles.
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ImageViewHolder) viewHolder, i);
    }

    public void updateItem(ArrayList titles, ArrayList descriptions, int position) {
        this.titles = titles;
        this.descriptions = descriptions;

        notifyItemChanged(position);
    }

    public void setData(String headerTitle, String headerDescription, ArrayList titles, ArrayList labels, ArrayList descriptions, int headerPosition) {
        this.headerTitle = headerTitle;
        this.headerDescription = headerDescription;
        this.titles = titles;
        this.items = labels;
        this.descriptions = descriptions;
        this.headerPosition = headerPosition;
    }
}
