/*
 * Draws one care-plan section of the emergency information list. bindSection picks the layout from
 * the section title. paramedic_assistance shows an ambulance panel with a number from resources;
 * contact_person shows a nested list of contacts from the first data point's value; any other
 * title shows the items as text lines. The list and contact layouts also show the newest data
 * point's finish date. That date is hidden when it is null, or when it is older than thirty days
 * and on the same day as lastSeenDate. Formatting and finding the newest point are left to
 * dataPointHelper.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import app.session.di.DeviceIdProvider;

import org.apache.commons.collections4.CollectionUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import clientdashboard.careplan.CarePlanSection;

import emergencyinfo.ContactPersonAdapter;
import emergencyinfo.SectionPresenter;
import emergencyinfo.PhoneCallHandler;

import app.datasource.ComponentBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ClientDataPoint;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

import app.forms.ClientDashboardCallbacks;

public class EmergencyInformationSectionViewHolder extends RecyclerView.ViewHolder  {

  @BindView(R.id.section_title) TextView sectionTitle;
  @BindView(R.id.section_list) MyTextView sectionList;
  @BindView(R.id.section_last_updated_days) TextView sectionLastUpdatedDays;
  @BindView(R.id.section_datapoint_last_updated) LinearLayout sectionDatapointLastUpdated;
  @BindView(R.id.contact_recycler_view) RecyclerView contactRecyclerView;
  @BindView(R.id.ambulance_section) ConstraintLayout ambulanceSection;
  @BindView(R.id.ambulance_icon) RoundedImageWithBorder ambulanceIcon;
  @BindView(R.id.ambulance_text) MyTextView ambulanceText;
  @BindView(R.id.ambulance_title) MyTextView ambulanceTitle;
  @BindView(R.id.ambulance_number) MyTextView ambulanceNumber;

  @Inject SectionPresenter sectionPresenter;
  @Inject DeviceIdProvider featureChecker;

  private final ClientDashboardCallbacks dataPointHelper;
  private ContactPersonAdapter contactAdapter;
  /**
   * Compared against the newest finish time; only a date older than thirty days on this same day
   * is hidden.
   */
  private Date lastSeenDate;

  public EmergencyInformationSectionViewHolder(View source, ClientDashboardCallbacks dataPointHelper,
      Date lastSeenDate) {
    super(source);
    // Injection runs before binding and before any bind call, so featureChecker is set when
    // showAmbulanceSection and setupContactList use it.
    new ComponentBuilder().fetchData(source.getContext()).handleEmergencyInformationSectionViewHolder(this);
    ButterKnife.bind(this, source);
    this.dataPointHelper = dataPointHelper;
    this.lastSeenDate = lastSeenDate;
  }

  /**
   * Turns the title back on, since the ambulance layout hides it, and hides the other two layouts
   * that a recycled row may have shown.
   */
  private void showListSection(CarePlanSection section) {
    sectionList.setVisibility(View.VISIBLE);
    contactRecyclerView.setVisibility(View.GONE);
    ambulanceSection.setVisibility(View.GONE);
    setSectionTitle(section.getSummary());
    updateLastUpdatedFromList(section.getItems());
    sectionList.setText(joinLines(section.getItems()));
  }

  private void showContactSection(CarePlanSection section) {
    sectionList.setVisibility(View.GONE);
    contactRecyclerView.setVisibility(View.VISIBLE);
    ambulanceSection.setVisibility(View.GONE);
    // A new ContactPersonAdapter is created on every bind, so no contacts carry over from the
    // section this row showed before.
    setupContactList();
    setSectionTitle(section.getSummary());
    updateLastUpdatedFromList(section.getItems());
    contactAdapter.setItems(buildContactList(section));
  }

  private void showAmbulanceSection(CarePlanSection section) {
    // The dialled number comes from the paramedic_number string resource, not from the section's
    // data.
    final String phoneNumber = itemView.getContext().getResources()
        .getString(R.string.paramedic_number);

    ambulanceNumber.setText(phoneNumber);
    ambulanceTitle.setText(section.getSummary());
    ambulanceIcon.setImageResource(R.drawable.ambulance);
    ambulanceText.setText(joinLines(section.getItems()));

    // The list and contact layouts turn the title and last-updated row back on when this row is
    // reused for them.
    sectionDatapointLastUpdated.setVisibility(View.GONE);
    sectionList.setVisibility(View.GONE);
    sectionTitle.setVisibility(View.GONE);
    contactRecyclerView.setVisibility(View.GONE);
    ambulanceSection.setVisibility(View.VISIBLE);

    // The number turns blue and tappable only when isSimReady is true for this context; otherwise
    // it stays plain text.
    if (featureChecker.isSimReady(itemView.getContext())) {
      ambulanceNumber.setTextColor(itemView.getContext().getResources().getColor(R.color.blue));
      ambulanceNumber.setOnClickListener((view) -> {
        callNumber(phoneNumber, view);
      });
    }
  }

  private void setupContactList() {
    contactAdapter = new ContactPersonAdapter(itemView.getContext(), featureChecker);

    contactRecyclerView.setNestedScrollingEnabled(false);
    contactRecyclerView.setAdapter(contactAdapter);
    contactRecyclerView.setHasFixedSize(false);
    contactRecyclerView.setItemAnimator(new DefaultItemAnimator());
    contactRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
  }


  /**
   * An object array is wrapped as a fixed-size list. Any Collection is copied into a new
   * ArrayList, and anything else gives an empty list. For example, a two-element Object[] gives
   * those two elements, while a single String gives an empty list.
   */
  public static List toList(Object array) {
    List result = new ArrayList();
    if (array.getClass().isArray()) {
      result = Arrays.asList((Object[]) array);
    } else if (array instanceof Collection) {
      result = new ArrayList((Collection<?>) array);
    }
    return result;
  }

  /**
   * A null or empty list shows the no_information_recorded text. Otherwise the helper formats each
   * point and the results are joined one per line, so two points give "first\nsecond".
   */
  private String joinLines(final ArrayList dataPoints) {
    if (CollectionUtils.isEmpty(dataPoints)) {
      return itemView.getContext().getString(R.string.no_information_recorded);
    }
    return TextUtils.join("\n", dataPointHelper.formatValues(dataPoints));
  }

  /**
   * True only for a non-null date later than this moment thirty days ago by the device clock. For
   * example, a date 29 days back counts as recent and one 31 days back does not.
   */
  private boolean isRecent(Date date) {
    if (date == null) return false;
    Calendar today = Calendar.getInstance();
    Calendar monthAgo = Calendar.getInstance();
    monthAgo.add(Calendar.DAY_OF_MONTH, -30);
    return date.after(monthAgo.getTime());
  }

  /**
   * Casts the row's context to PhoneCallHandler, so the row has to be inflated with a context
   * implementing it; any other context throws ClassCastException.
   */
  private void callNumber(final String contactNumber,
      View view) {

    PhoneCallHandler phoneCallHandler = (PhoneCallHandler) itemView.getContext();
    phoneCallHandler.callPhoneNumber(contactNumber);
  }

  /**
   * A recent date is always shown. Otherwise a null date, or one on the same day as lastSeenDate,
   * hides the row, and any other date shows it. For example, with lastSeenDate 40 days ago, a
   * finishAt that same day is hidden but one 50 days ago is shown.
   */
  private void updateLastUpdated(Date finishAt) {
    if (isRecent(finishAt)) {
      showLastUpdatedDays(finishAt);
      return;
    }

    if (finishAt == null ||
        (lastSeenDate != null && TimeAdapter.isSameDay(lastSeenDate, finishAt))) {
      sectionDatapointLastUpdated.setVisibility(View.GONE);
    } else {
      showLastUpdatedDays(finishAt);
    }
  }

  private void setSectionTitle(String title) {
    sectionTitle.setVisibility(View.VISIBLE);
    sectionTitle.setText(title);
  }

  /**
   * Makes the row visible and writes finishAt in TimeAdapter's default format.
   */
  private void showLastUpdatedDays(Date finishAt) {
    sectionDatapointLastUpdated.setVisibility(View.VISIBLE);
    String date = TimeAdapter.formatDate(finishAt, TimeAdapter.defaultFormat());
    sectionLastUpdatedDays.setText(date);
  }

  /**
   * latestDataPoint has to return a non-null point for these items, since its finish time is read
   * directly.
   */
  public void updateLastUpdatedFromList(final ArrayList dataPoints) {
    ClientDataPoint clientDataPoint = dataPointHelper.latestDataPoint(dataPoints);
    updateLastUpdated(clientDataPoint.getFinishAt());
  }

  /**
   * Contacts come only from the first item's value; an empty item list or a null value gives no
   * contacts.
   */
  public ArrayList buildContactList(CarePlanSection section) {
    ArrayList contactList = new ArrayList();
    if (CollectionUtils.isEmpty(section.getItems())) {
      return contactList;
    }
    // Only the first item is read, and it has to be a ClientDataPoint whose value is an array or a
    // Collection of contacts.
    Object value = ((ClientDataPoint) section.getItems().get(0)).getValue();
    if (value != null) {
      contactList.addAll(toList(value));
    }
    return contactList;
  }

  /**
   * Titles are matched exactly and case-sensitively; any title other than the two named falls to
   * the list layout.
   */
  public void bindSection(CarePlanSection section) {
    if (section.getTitle().equals("paramedic_assistance")) {
      showAmbulanceSection(section);

    } else if (section.getTitle().equals("contact_person")) {
      showContactSection(section);
    } else {
      showListSection(section);
    }
  }
}
