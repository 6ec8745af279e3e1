/*
 * Builds the rota list shown in a RecyclerView. setItems groups shift allocations by their
 * formatted date, orders the dates with DateStringComparator, and flattens them into one list in
 * which each date header is followed by its allocations. View type 1 marks a header and 0 an
 * allocation row. getItemViewType reads the type from the item, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends the holder to the matching bind method.
 * findSectionPosition and getItemAt let callers such as the scroll listener map between dates and
 * list positions.
 */
package uk.co.elladex.carerapp.ui.rota;

import app.util.DateFormats;

import app.rota.DateStringComparator;
import app.rota.ShiftAllocationItem;

import items.RotaListItem;
import items.RotaSectionHeader;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CarerShiftAllocations;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.data.model.ShiftAllocation;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * Adapter for rota allocation screen
 *
 */
public class RotaAdapter extends RecyclerView.Adapter {

    /**
     * Flat list of RotaListItem entries, with headers and allocation items interleaved in display
     * order; setItems rebuilds it.
     */
    private final Context context;
    private final LayoutInflater inflater;
    private final List items;
    private final ImageLoader2 imageLoader;

    public RotaAdapter(final Context context, final ImageLoader2 imageLoader) {
        this.context       = context;
        this.inflater      = LayoutInflater.from(context);
        this.imageLoader   = imageLoader;

        this.items = new ArrayList();
    }

    /**
     * Grouping key and header title: the allocation date in the full date pattern, so allocations
     * on the same day share one header.
     */
    private static String formatAllocationDate(ShiftAllocation a) {
        return TimeAdapter.formatDateWithPattern(a.getDate(), DateFormats.fullDate);
    }

    private void bindCarers(final DataViewHolder holder, final ShiftAllocation allocation) {
        // Views are removed first because a recycled holder may still show the previous
        // allocation's carer photos.
        holder.allocatedCarersLayout.removeAllViews();

        for (CarerShiftAllocations cs : allocation.getCarerShiftAllocations()) {

            final Person carer = cs.getCarer();

            // Each carer gets its own inflated photo view. The image loader is given the default
            // rota drawable together with the URL of the carer's "default" photo.
            final View carerPhotoRoot = inflater.inflate(R.layout.carer_photo_view, null);
            final ImageView photoView = (ImageView) carerPhotoRoot.findViewById(R.id.carerPhoto);

            imageLoader.load(R.drawable.default_rota_allocation,
                    ((Photo) carer.getPhoto().get("default")).getUrl(), photoView);

            holder.allocatedCarersLayout.addView(carerPhotoRoot);
        }
    }

    private void bindDataHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DataViewHolder dataHolder = (DataViewHolder) holder;
        // The item at position must be a ShiftAllocationItem; onBindViewHolder calls this only for
        // view type 0.
        final ShiftAllocation allocation = ((ShiftAllocationItem) items.get(position)).getAllocation();

        bindName(dataHolder, allocation);
        bindTime(dataHolder, allocation);
        bindCarers(dataHolder, allocation);
    }

    private void bindSeparatorHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SeparatorViewHolder h = (SeparatorViewHolder) holder;
        final RotaSectionHeader item = (RotaSectionHeader) items.get(position);

        h.labelView.setText(item.getTitle());

        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)h.containerLayout.getLayoutParams();
        // The first row gets no top margin and every later header gets padding_4x. For example, a
        // header at position 3 that follows a day's allocations is spaced from them, while the
        // header at position 0 sits flush at the top.
        if (position == 0) {
            lp.setMargins(0, 0, 0, 0);

        } else {
            final int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_4x);
            lp.setMargins(0, padding, 0, 0);
        }
    }

    private void bindName(final DataViewHolder holder, final ShiftAllocation allocation) {
        holder.nameView.setText(allocation.getShift().getName());
    }

    private void bindTime(final DataViewHolder holder, final ShiftAllocation allocation) {
        String startTime = TimeAdapter.formatDateWithPattern(allocation.getStartAt(), DateFormats.time);
        String endTime = TimeAdapter.formatDateWithPattern(allocation.getFinishAt(), DateFormats.time);

        // Joins the two formatted times with " - ", giving "start - end" in the time pattern.
        final String time = String.format("%s - %s", startTime, endTime);
        holder.timeView.setText(time);
    }

    /**
     * Scans linearly and returns the index of the first header whose title equals date, or -1 when
     * none matches. date must use the same full date format as the headers.
     */
    public int findSectionPosition(final String date) {
        for (int i = 0; i < getItemCount(); i++) {
            if ((getItemViewType(i) == 1 &&
                    ((RotaSectionHeader) items.get(i)).getTitle().equals(date))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Replaces the whole list and notifies the RecyclerView once. It is synchronized so two calls
     * cannot interleave their clear and refill of items.
     */
    public synchronized void setItems(final Collection allocations) {
        // Group the allocations by their formatted date
        final Map <String, List <ShiftAllocation>> grouped = (Map) Stream.of(allocations).collect(
                Collectors.groupingBy(allocation -> formatAllocationDate((ShiftAllocation) allocation))
        );

        items.clear();

        // The TreeSet orders the date keys with DateStringComparator rather than alphabetically.
        final TreeSet<String> monthNames = new TreeSet(new DateStringComparator());
        monthNames.addAll(grouped.keySet());

        // Allocations on two days, three on the first and one on the second, produce five items:
        // header, three allocations, header, one allocation. Within a day, allocations keep their
        // order from the input collection.
        for (String monthName : monthNames) {
            items.add(new RotaSectionHeader(monthName));

            List <ShiftAllocation> monthAllocations = grouped.get(monthName);

            for (ShiftAllocation allocation : monthAllocations) {
                items.add(new ShiftAllocationItem(allocation));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The type comes from the item itself: 1 for a RotaSectionHeader and 0 for a
        // ShiftAllocationItem, matching the switches below.
        return ((RotaListItem) items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A holder of any other view type is left unbound.
        switch (holder.getItemViewType()) {
            case 0:
                bindDataHolder(holder, position);
                break;

            case 1:
                bindSeparatorHolder(holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Only types 0 and 1 produce a holder; any other type returns null.
        RecyclerView.ViewHolder vh = null;
        View view;

        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.rota_item, parent, false);
                vh   = new DataViewHolder(view);
                break;

            case 1:
                view = inflater.inflate(R.layout.rota_list_separator, parent, false);
                vh   = new SeparatorViewHolder(view);
                break;
        }

        return vh;
    }

    public RotaListItem getItemAt(final int position) {
        return (RotaListItem) items.get(position);
    }

}
