/*
 * Shows one ServiceCount as a list row with a category icon, a name and two counts, and opens that
 * service's timeline when the row is tapped. bind stores the item and the date, and the click
 * handler reads them when the tap happens, so a tap uses whatever was bound last. The date passed
 * to the constructor applies only until the first bind.
 */
package uk.co.elladex.carerapp.ui.servicesview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ServiceCount;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

import ui.services.ServicesViewTimelineIntent;

/**
 * Row for one ServiceCount; a tap opens its timeline for the date it was last bound with.
 */
public class ServicesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.circle_shape)
    RoundedImageWithBorder imageView;
    @BindView(R.id.text_name)
    TextView titleView;
    @BindView(R.id.text_main_info)
    TextView mainInfoView;
    @BindView(R.id.text_secondary_info)
    TextView secondaryInfoView;

    private final ServiceCategoryResolver dataHelper;
    private Context context;
    /**
     * Each bind sets the date, so a row reused for another day opens that day.
     */
    private Date date;
    private ServiceCount item;

    public ServicesViewHolder(final View itemView, Date date, ServiceCategoryResolver dataHelper) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        this.date = date;
        this.dataHelper = dataHelper;
    }

    public void bind(final ServiceCount itemToBind, Date date) {
        this.date = date;
        item = itemToBind;
        // A new CategoryView is built on every bind, with the codename passed as its image URL,
        // and handed to the rounded image view.
        imageView.setImageView(createCategoryIcon(itemToBind.getCodename()));
        titleView.setText(itemToBind.getServiceName());

        mainInfoView.setText(String.format(context.getString(R.string.service_details_closed),
                itemToBind.getClosedInteractionsCount()));

        // The prescribed total is closed plus planned. With 3 closed and 2 planned, the main line
        // shows 3 and this line shows 5. Both lines fill format strings taken from resources.
        secondaryInfoView.setText(String.format(context.getString(R.string.service_details_prescribed),
                itemToBind.getClosedInteractionsCount() + itemToBind.getPlannedInteractionsCount()));
        // The listener is set again on each bind, and it reads the item and date fields at click
        // time instead of capturing them.
        setupClickListener();
    }

    private ImageView createCategoryIcon(final String codename) {
        final CategoryView categoryView = new CategoryView(context);
        categoryView.setImageUrl(codename);
        return categoryView;
    }

    private void setupClickListener() {
        itemView.setOnClickListener(this::openDetails);
    }

    private void openDetails(final View view) {
        // Starts the timeline using the context taken from the item view in the constructor.
        this.context.startActivity(new ServicesViewTimelineIntent(context, item, date));
    }
}
