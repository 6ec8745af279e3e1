/*
 * Assigns each @BindView field of ClientProfileAboutMe by looking up its id in the source view,
 * and wires the body-map click to onBodyMapClicked. Utils.findRequiredViewAsType throws if an id
 * is missing from the layout or the view is not the expected type, so the layout must contain
 * every id listed. unbind reverses all of it: it nulls the fields, removes the click listener and
 * forgets the target, and it may run only once.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ClientProfileAboutMe_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private ClientProfileAboutMe target;

  /**
   * Kept apart from target.bodyMap so that unbind can still clear the listener after the target's
   * fields are nulled.
   */
  private View bodyMapView;

  public ClientProfileAboutMe_ViewBinding(final ClientProfileAboutMe target, View source) {
    this.target = target;

    View view;
    target.ageText = Utils.findRequiredViewAsType(source, R.id.age_text_widget, "field 'ageText'", MyTextView.class);
    target.ageTitle = Utils.findRequiredViewAsType(source, R.id.age_title_widget, "field 'ageTitle'", MyTextView.class);
    target.biographyText = Utils.findRequiredViewAsType(source, R.id.biography_data, "field 'biographyText'", MyTextView.class);
    // findRequiredView rather than the typed lookup because bodyMap is a plain View; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.body_map_link_widget, "field 'bodyMap' and method 'onBodyMapClicked'");
    target.bodyMap = view;
    bodyMapView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures target, so the view keeps a reference to it until unbind
        // removes the listener.
        target.onBodyMapClicked(clickedView);
      }
    });
    target.careerText = Utils.findRequiredViewAsType(source, R.id.service_data, "field 'careerText'", MyTextView.class);
    target.dobText = Utils.findRequiredViewAsType(source, R.id.date_of_birth_widget, "field 'dobText'", MyTextView.class);
    target.ethnicityText = Utils.findRequiredViewAsType(source, R.id.ethnicity_text, "field 'ethnicityText'", MyTextView.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'genderText'", MyTextView.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", MyTextView.class);
    target.maritalText = Utils.findRequiredViewAsType(source, R.id.marital_data, "field 'maritalText'", MyTextView.class);
    target.nationalityText = Utils.findRequiredViewAsType(source, R.id.nationality_data, "field 'nationalityText'", MyTextView.class);
    target.religionText = Utils.findRequiredViewAsType(source, R.id.religion_text, "field 'religionText'", MyTextView.class);
    target.showOrHideBiographyText = Utils.findRequiredViewAsType(source, R.id.show_or_hide_biography, "field 'showOrHideBiographyText'", MyTextView.class);
    target.showOrHideCareerText = Utils.findRequiredViewAsType(source, R.id.show_or_hide_service, "field 'showOrHideCareerText'", MyTextView.class);
    target.biographyLabel = Utils.findRequiredViewAsType(source, R.id.biography_title_widget, "field 'biographyLabel'", MyTextView.class);
    target.bornLabel = Utils.findRequiredViewAsType(source, R.id.date_of_birth_title_widget, "field 'bornLabel'", MyTextView.class);
    target.maritalStatusLabel = Utils.findRequiredViewAsType(source, R.id.marital_title_widget, "field 'maritalStatusLabel'", MyTextView.class);
    target.genderLabel = Utils.findRequiredViewAsType(source, R.id.gender_title_widget, "field 'genderLabel'", MyTextView.class);
    target.sexLabel = Utils.findRequiredViewAsType(source, R.id.sex_title_widget, "field 'sexLabel'", MyTextView.class);
    target.nationalityLabel = Utils.findRequiredViewAsType(source, R.id.nationality_title_widget, "field 'nationalityLabel'", MyTextView.class);
    target.ethnicityLabel = Utils.findRequiredViewAsType(source, R.id.ethnicity_title, "field 'ethnicityLabel'", MyTextView.class);
    target.religionLabel = Utils.findRequiredViewAsType(source, R.id.religion_title_widget, "field 'religionLabel'", MyTextView.class);
    target.careerLabel = Utils.findRequiredViewAsType(source, R.id.service_title_widget, "field 'careerLabel'", MyTextView.class);
  }

  @Override
  public void unbind() {
    ClientProfileAboutMe target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ageText = null;
    target.ageTitle = null;
    target.biographyText = null;
    target.bodyMap = null;
    target.careerText = null;
    target.dobText = null;
    target.ethnicityText = null;
    target.genderText = null;
    target.sexText = null;
    target.maritalText = null;
    target.nationalityText = null;
    target.religionText = null;
    target.showOrHideBiographyText = null;
    target.showOrHideCareerText = null;
    target.biographyLabel = null;
    target.bornLabel = null;
    target.maritalStatusLabel = null;
    target.genderLabel = null;
    target.sexLabel = null;
    target.nationalityLabel = null;
    target.ethnicityLabel = null;
    target.religionLabel = null;
    target.careerLabel = null;

    // Clearing the listener drops the view's reference to the captured target; this needs
    // bodyMapView because target.bodyMap was nulled above.
    bodyMapView.setOnClickListener(null);
    bodyMapView = null;
  }
}
