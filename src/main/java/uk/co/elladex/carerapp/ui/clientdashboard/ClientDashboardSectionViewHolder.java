/*
 * Binds one care-plan section into a list row: the summary becomes either a matching badge or
 * plain title text, the title selects a category icon through the resolver, the item names are
 * listed one per line, and a "last updated" line shows how long ago the newest item finished. The
 * callbacks object supplies the newest item and the item names, while referenceDate, fixed at
 * construction, decides when an older update is hidden. bind is the entry point and relies on the
 * views bound in the constructor.
 */
package uk.co.elladex.carerapp.ui.clientdashboard;

import org.apache.commons.collections4.CollectionUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.forms.ClientDashboardCallbacks;

import clientdashboard.careplan.CarePlanSection;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ClientDashboardSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.careplan_section_badge)
    BadgeView sectionBadge;
    @BindView(R.id.careplan_section_title)
    TextView sectionTitle;
    @BindView(R.id.careplan_section_icon)
    CategoryView sectionIcon;
    @BindView(R.id.careplan_section_list)
    MyTextView sectionList;
    @BindView(R.id.careplan_section_lastupdated_days)
    TextView sectionLastUpdatedDays;
    @BindView(R.id.careplan_section_datapoints_lastupdated)
    LinearLayout sectionDatapointLastUpdated;

    private final ClientDashboardCallbacks dataHelper;
    private final ServiceCategoryResolver labelFormatter;
    /**
     * May be null; when null, the only case that hides the last-updated line is a null finish
     * date.
     */
    private final Date referenceDate;

    public ClientDashboardSectionViewHolder(final View view, ClientDashboardCallbacks dataHelper, ServiceCategoryResolver labelFormatter, Date referenceDate) {
        super(view);
        ButterKnife.bind(this, view);
        this.dataHelper = dataHelper;
        this.labelFormatter = labelFormatter;
        this.referenceDate = referenceDate;
    }

    public void bind(CarePlanSection section) {
        // Every Badges constant is tried against the summary before falling back to plain title
        // text.
        showBadgeOrTitle(BadgeView.Badges.values(), section.getSummary());
        String category = labelFormatter.findCategory(section.getTitle());
        sectionIcon.setImageUrl(category);
        bindLastUpdated(section.getItems());
        sectionList.setText(formatItemNames(section.getItems()));
    }

    public void bindLastUpdated(ArrayList items) {
        // Passes the latest item's finish time, which may be null, on to showLastUpdated.
        showLastUpdated(dataHelper.findLatestItem(items).getFinishAt());
    }

    private String formatItemNames(ArrayList items) {
        // CollectionUtils.isEmpty is true for both null and an empty list, and either one shows
        // the no-entry placeholder string.
        if (CollectionUtils.isEmpty(items)) {
            return itemView.getContext().getString(R.string.no_entry_assessments);
        }
        final List<String> list = dataHelper.getItemNames(items);
        return TextUtils.join("\n", list);
    }

    private boolean isRecentlyUpdated(Date date) {
        if (date == null) {
            return false;
        }
        Calendar currentDate = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // The cutoff is exactly 30 days before now: a date 29 days ago is recent and one 31 days
        // ago is not.
        cal.add(Calendar.DATE, -30);
        return date.after(cal.getTime());
    }

    private void showBadgeOrTitle(BadgeView.Badges[] badges, String sectionSummary) {
        // The first badge whose resolved string equals the summary wins; a null summary matches
        // none and becomes the title text.
        for (BadgeView.Badges badge : badges) {
            if (itemView.getContext().getString(badge.getText()).equals(sectionSummary)) {
                sectionBadge.setVisibility(View.VISIBLE);
                sectionTitle.setVisibility(View.GONE);
                // The badge whose text matched the summary is shown.
                BadgeView.Badges badgeView = badge;
                sectionBadge.setBadge(badgeView);
                return;
            }
        }
        sectionBadge.setVisibility(View.GONE);
        sectionTitle.setVisibility(View.VISIBLE);
        sectionTitle.setText(sectionSummary);
    }

    private void showLastUpdated(Date lastUpdated) {
        // Case by case: within 30 days the age is always shown; older dates are shown unless they
        // fall on the same day as referenceDate; a null date or an old date on that same day hides
        // the row. With referenceDate null, a date 45 days old is shown.
        if (isRecentlyUpdated(lastUpdated)) {
            showUpdatedDays(lastUpdated);
        } else if (lastUpdated != null && (referenceDate == null || !TimeAdapter.isSameDay(referenceDate, lastUpdated)))  {
            showUpdatedDays(lastUpdated);
        } else {
            sectionDatapointLastUpdated.setVisibility(View.GONE);
        }
    }

    private void showUpdatedDays(Date updatedDate) {
        sectionDatapointLastUpdated.setVisibility(View.VISIBLE);
        // The age is measured against the current time from TimeAdapter.now(), not against
        // referenceDate.
        final String days = TimeAdapter.formatTimeAgo(
                updatedDate, TimeAdapter.now()
        );
        sectionLastUpdatedDays.setText(days);
    }
}
