/*
 * Connects ClientDashboardActivity to its layout: it looks up each required view by id, casts it
 * to the field's type and stores it in the activity, then attaches click handlers for the
 * emergency icon, the about-me section and the care-plan summary section. The three clickable
 * views are kept in fields so unbind can detach their listeners. unbind clears every field it set
 * and may run only once, and the base class handles the shared recycler-view bindings through
 * super.
 */
package uk.co.elladex.carerapp.ui.clientdashboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.BaseRecyclerViewActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ClientDashboardActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private ClientDashboardActivity target;

  private View emergencyInfoView;

  private View aboutMeView;

  private View carePlanSummaryView;

  public ClientDashboardActivity_ViewBinding(final ClientDashboardActivity target, View source) {
    // The base binding runs first, so the base class's fields are filled before any of this
    // class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.carePlanSummaryPicture = Utils.findRequiredViewAsType(source, R.id.careplan_summary_picture, "field 'carePlanSummaryPicture'", RoundedImageWithBorder.class);
    target.aboutMePicture = Utils.findRequiredViewAsType(source, R.id.about_me_picture, "field 'aboutMePicture'", RoundedImageWithBorder.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast; the quoted text appears in the IllegalStateException if the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.emergency_information_icon, "field 'emergencyInformationIcon' and method 'emergencyInfoSectionClicked'");
    target.emergencyInformationIcon = Utils.castView(view, R.id.emergency_information_icon, "field 'emergencyInformationIcon'", ImageView.class);
    // Kept so unbind can remove the listener later.
    emergencyInfoView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not start the emergency screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emergencyInfoSectionClicked();
      }
    });
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_textview, "field 'emptyTextView'", MyTextView.class);
    target.careplanSummaryTitle = Utils.findRequiredViewAsType(source, R.id.careplan_summary_title, "field 'careplanSummaryTitle'", MyTextView.class);
    target.selectorView = Utils.findRequiredViewAsType(source, R.id.selector_view, "field 'selectorView'", ResidentSectionSelectorView.class);
    target.dropdownView = Utils.findRequiredViewAsType(source, R.id.diary_dropdown_view, "field 'dropdownView'", ResidentSectionDropdownView.class);
    // The about-me section only carries a click handler; no field in the activity receives this
    // view.
    view = Utils.findRequiredView(source, R.id.about_me_sections, "method 'aboutMeSectionClicked'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutMeSectionClicked();
      }
    });
    // The care-plan handler calls presenter.generateCarePlan, so presenter must already be
    // injected by the time the user can tap.
    view = Utils.findRequiredView(source, R.id.careplan_summary_sections, "method 'carePlanSummarySectionClicked'");
    carePlanSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carePlanSummarySectionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClientDashboardActivity target = this.target;
    // target is nulled just below, so a second unbind always fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carePlanSummaryPicture = null;
    target.aboutMePicture = null;
    target.emergencyInformationIcon = null;
    target.emptyTextView = null;
    target.careplanSummaryTitle = null;
    target.selectorView = null;
    target.dropdownView = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the view references.
    emergencyInfoView.setOnClickListener(null);
    emergencyInfoView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    carePlanSummaryView.setOnClickListener(null);
    carePlanSummaryView = null;

    // The base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
