/*
 * Backs a popup menu list with grouped items. setItems keeps the groups for per-group lookups and
 * copies every item into one flat list, which the BaseAdapter positions index. getView draws a row
 * from that flat list, while getCheckedItems and getSelectedIds read the checked flags the items
 * carry. Until setItems runs, both lists are empty and the adapter shows nothing.
 */
package uk.co.elladex.carerapp.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.popupmenu.PopupMenuItem;
import uk.co.elladex.carerapp.R;

/**
 * Shows the groups of a popup menu as one flat list: each row has the item's icon (if any), its
 * label and a tick when checked. Positions count across all groups in order.
 */
public class PopupMenuAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied. getCheckedItems walks it, so later changes to these arrays
     * show up there but not in flatItems until setItems runs again.
     */
    private PopupMenuItem[][] groups = new PopupMenuItem[0][];
    private final List<PopupMenuItem> flatItems = new ArrayList<>();

    public PopupMenuAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(PopupMenuItem[][] items) {
        this.groups = items;
        flatItems.clear();
        // Flattening keeps group order: groups {a, b} and {c} give positions 0 = a, 1 = b, 2 = c.
        // A null outer array or a null group throws NullPointerException.
        for (PopupMenuItem[] group : items) {
            for (PopupMenuItem item : group) {
                flatItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The first checked item of each group, in group order. A group with nothing checked adds no
     * entry, so the array can be shorter than the number of groups.
     */
    public PopupMenuItem[] getCheckedItems() {
        List<PopupMenuItem> checked = new ArrayList<>();
        for (PopupMenuItem[] group : groups) {
            for (PopupMenuItem item : group) {
                // The break stops at the first checked item of each group: with a and b both
                // checked in {a, b}, {c}, the result is [a].
                if (item.isChecked()) {
                    checked.add(item);
                    break;
                }
            }
        }
        return checked.toArray(new PopupMenuItem[0]);
    }

    /**
     * Label resource ids of every checked item; items labelled by plain text have no id and are
     * left out.
     */
    public Integer[] getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (PopupMenuItem item : flatItems) {
            // Zero marks an item without a label id. Duplicate ids are kept, and the order follows
            // the flat list.
            if (item.isChecked() && item.getLabelId() != 0) {
                ids.add(item.getLabelId());
            }
        }
        return ids.toArray(new Integer[0]);
    }

    @Override
    public int getCount() {
        return flatItems.size();
    }

    @Override
    public PopupMenuItem getItem(int position) {
        return flatItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still holds the previous item's state, so every widget below is set on both
        // branches.
        View view = convertView != null ? convertView
                : inflater.inflate(R.layout.popup_menu_item, parent, false);
        PopupMenuItem item = getItem(position);

        ImageView icon = view.findViewById(R.id.popup_menu_item_icon);
        TextView label = view.findViewById(R.id.popup_menu_item_label);
        ImageView tick = view.findViewById(R.id.popup_menu_item_tick);

        if (item.getIcon() != null) {
            icon.setImageResource(item.getIcon());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        // A text label takes precedence over the id. Each item needs one of the two, because
        // getString(0) throws Resources.NotFoundException.
        label.setText(item.getLabel() != null ? item.getLabel() : context.getString(item.getLabelId()));
        // INVISIBLE keeps the tick's space in the row, unlike the icon, which collapses with GONE.
        tick.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);

        return view;
    }
}
