/*
 * Drives a RecyclerView side menu whose rows can hold nested sub-items that expand beneath them.
 * setItems replaces the items and forgets every expanded state. Each bind sets the row's title,
 * icon, new badge and counter. It then either gives the row the item's own click listener or, if
 * the item has children, makes the row an expand toggle and inflates one sub-row per child into
 * bottomView. expandedStates maps positions to an expanded flag, so a row rebound after scrolling
 * reopens as it was. setLayoutManager must be called before any row is expanded, because expand
 * scrolls through it.
 */
package uk.co.elladex.carerapp.ui.adapters;

import app.analytics.InteractionListener;

import widget.MenuItem2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.R;

public class SlideMenuAdapter extends RecyclerView.Adapter {

    private LinearLayoutManager layoutManager;

    private final InteractionListener errorReporter;
    private final LayoutInflater inflater;

    private List items;
    /**
     * A position missing from this map reads as collapsed, since SparseBooleanArray.get returns
     * false by default.
     */
    private SparseBooleanArray expandedStates;

    public SlideMenuAdapter(Context context, InteractionListener errorReporter) {
        this.errorReporter = errorReporter;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        items = new ArrayList();
        expandedStates = new SparseBooleanArray();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.bind((MenuItem2) items.get(position), position);
    }

    public synchronized void setItems(Collection items) {
        this.items.clear();

        // Expanded flags belong to positions, so they are dropped with the old items; otherwise a
        // new item at a formerly expanded position would open expanded.
        expandedStates.clear();

        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(2131558822, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_icon)
        FrameLayout imageIcon;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.counter)
        TextView counter;
        @BindView(R.id.show_or_hide_view)
        ImageView showOrHideView;
        @BindView(R.id.bottom_view)
        LinearLayout bottomView;
        @BindView(R.id.new_badge)
        TextView newBadge;

        private MenuItem2 item;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind((Object) this, itemView);
        }

        private void setItemClickListener() {
            itemView.setOnClickListener((view) -> {
                toggleExpanded(view);
            });
        }

        private void collapse() {
            expandedStates.append(position, false);
            showOrHideView.setActivated(false);
            bottomView.setVisibility(View.GONE);
        }

        private void expand() {
            expandedStates.append(position, true);
            showOrHideView.setActivated(true);
            bottomView.setVisibility(View.VISIBLE);
            // Places the row bottomView.getHeight() pixels below the top of the list, using the
            // height bottomView has at this moment, before the layout pass that follows the
            // visibility change.
            layoutManager.scrollToPositionWithOffset(position, bottomView.getHeight());
        }

        private void addSubItem(ViewGroup parent, MenuItem2 item) {
            // The sub-row is inflated against the outer row for its layout parameters but is not
            // attached to it; it is added to bottomView below.
            View itemView = inflater.inflate(2131558825, parent, false);

            ImageView icon = itemView.findViewById(R.id.icon);
            TextView title = itemView.findViewById(R.id.title);

            int iconResId = item.getIconRes();
            if (iconResId == 0) {
                icon.setVisibility(View.GONE);

                // Without an icon the title fills the row, with a start and top margin in dp.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                float left = 20;
                float top = 10;
                DisplayMetrics metrics = title.getResources().getDisplayMetrics();
                params.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, metrics));
                params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, metrics);
                title.setLayoutParams(params);
            } else {
                icon.setImageResource(iconResId);
            }

            title.setText(item.getTitle());

            bottomView.addView(itemView);

            // Each sub-row gets its own menu item's click listener, separate from the parent row's
            // expand toggle.
            itemView.setOnClickListener(item.getClickListener());
        }

        private void renderSubItems() {
            // Old sub-rows are removed first; otherwise a recycled holder would keep the sub-rows
            // of the item it showed before.
            bottomView.removeAllViews();

            // With children, a tap toggles the sub-item area and the saved expanded state is
            // reapplied. With none, the arrow is hidden and a tap runs the item's own listener.
            if (this.item.getChildren().size() > 0) {
                showOrHideView.setVisibility(View.VISIBLE);
                setItemClickListener();
                updateExpandedState(position);
                for (MenuItem2 subItem : (List<MenuItem2>) this.item.getChildren()) {
                    addSubItem((ViewGroup) this.itemView, subItem);
                }
            } else {
                showOrHideView.setVisibility(View.GONE);
                itemView.setOnClickListener(item.getClickListener());
            }
        }

        private void updateExpandedState(int position) {
            if (expandedStates.get(position)) {
                showOrHideView.setActivated(true);
                bottomView.setVisibility(View.VISIBLE);
            } else {
                showOrHideView.setActivated(false);
                bottomView.setVisibility(View.GONE);
            }
        }

        private void toggleExpanded(View view) {
            // The current visibility of bottomView, not expandedStates, decides the toggle;
            // updateExpandedState brings the two into step on each bind.
            if (bottomView.getVisibility() == View.GONE) {
                expand();
            } else {
                collapse();
            }
        }

        /**
         * Reports and removes a view that is still attached to another parent.
         */
        private void detachFromParent(View icon) {
            // Android allows a view only one parent, so a menu item view still attached elsewhere
            // must come off before imageIcon can add it.
            ViewGroup iconParent = (ViewGroup) icon.getParent();
            if (iconParent != null) {
                errorReporter.recordException(new IllegalStateException("The specified child already has a parent."));
                iconParent.removeView(icon);
            }
        }

        private void updateCounter() {
            this.counter.setText(String.valueOf(this.item.getCount()));
        }

        private void updateCounterVisibility() {
            // A count of 5 shows "5"; 0 or a negative count hides the counter, though its text is
            // still updated.
            if (this.item.getCount() > 0) {
                counter.setVisibility(View.VISIBLE);
            } else {
                counter.setVisibility(View.GONE);
            }
            updateCounter();
        }

        private void renderIcon() {
            // A supplied view takes precedence over the icon resource; when there is none, the
            // ImageView shows the resource from getIconRes.
            final View iconView = item.getView();
            if (iconView != null) {
                detachFromParent(iconView);
                imageIcon.addView(iconView);
                icon.setVisibility(View.GONE);
                imageIcon.setVisibility(View.VISIBLE);
            } else {
                icon.setImageResource(item.getIconRes());
                imageIcon.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                if (item.getIconRes() == 0) {
                    imageIcon.setPadding(imageIcon.getPaddingLeft(), imageIcon.getPaddingTop(), imageIcon.getPaddingRight(), imageIcon.getPaddingBottom());
                }
            }
        }

        private void updateNewBadge() {
            this.newBadge.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        }

        public void bind(MenuItem2 item, int position) {
            this.item = item;
            this.position = position;

            if (this.item.isChecked()) {
                this.itemView.setActivated(true);
            }

            this.title.setText(item.getTitle());

            // Any custom icon view left from the previous item is removed before renderIcon may
            // add the new one.
            imageIcon.removeAllViews();
            renderIcon();

            updateNewBadge();
            updateCounterVisibility();
            // renderSubItems relies on the item and position set at the top of bind for the
            // expanded-state lookup and for the click listener.
            renderSubItems();
        }

    }

}
