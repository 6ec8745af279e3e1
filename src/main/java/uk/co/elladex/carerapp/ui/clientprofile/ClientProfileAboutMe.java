/*
 * Fills the "about me" section of a client profile. ButterKnife first binds the fields below
 * inside a container, then the presenter gets this view and the person and pushes each value in
 * through the view-interface setters. Most setters pass the value to
 * MyTextView.setTextWithEmptyCheck. The sex, age and date-of-birth rows can instead be hidden
 * together with their labels. Biography and education text are made expandable through
 * TooltipBuilder, each with its own show/hide toggle view. The fields are null until bind has run,
 * so no setter may be called before it; reload and body-map clicks are passed on to the presenter.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.forms.StringUtils;
import widget.ExpandCallback;
import app.text.TooltipBuilder;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerIntent;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ClientProfileAboutMe implements ClientProfileAboutMeView {

    @BindView(R.id.age_text_widget)
    MyTextView ageText;

    @BindView(R.id.age_title_widget)
    MyTextView ageTitle;

    @BindView(R.id.biography_data)
    MyTextView biographyText;

    /**
     * Link to the body map: showSkinInstance makes it visible, and a click reaches the presenter
     * through onBodyMapClicked.
     */
    @BindView(R.id.body_map_link_widget)
    View bodyMap;

    @BindView(R.id.service_data)
    MyTextView careerText;

    @BindView(R.id.date_of_birth_widget)
    MyTextView dobText;

    @BindView(R.id.ethnicity_text)
    MyTextView ethnicityText;

    @BindView(R.id.gender_text)
    MyTextView genderText;

    @BindView(R.id.sex_text)
    MyTextView sexText;

    @BindView(R.id.marital_data)
    MyTextView maritalText;

    @BindView(R.id.nationality_data)
    MyTextView nationalityText;

    @BindView(R.id.religion_text)
    MyTextView religionText;

    @BindView(R.id.show_or_hide_biography)
    MyTextView showOrHideBiographyText;

    @BindView(R.id.show_or_hide_service)
    MyTextView showOrHideCareerText;

    @BindView(R.id.biography_title_widget)
    MyTextView biographyLabel;

    @BindView(R.id.date_of_birth_title_widget)
    MyTextView bornLabel;

    @BindView(R.id.marital_title_widget)
    MyTextView maritalStatusLabel;

    @BindView(R.id.gender_title_widget)
    MyTextView genderLabel;

    @BindView(R.id.sex_title_widget)
    MyTextView sexLabel;

    @BindView(R.id.nationality_title_widget)
    MyTextView nationalityLabel;

    @BindView(R.id.ethnicity_title)
    MyTextView ethnicityLabel;

    @BindView(R.id.religion_title_widget)
    MyTextView religionLabel;

    @BindView(R.id.service_title_widget)
    MyTextView careerLabel;

    /**
     * Used to resolve strings and colours, to inflate nothing here, and to start the skin viewer
     * activity.
     */
    private final Context context;
    /**
     * Receives bind, refresh and click events; it drives every setter below.
     */
    private final ClientProfileAboutMePresenter presenter;

    public ClientProfileAboutMe(Context context, ClientProfileAboutMePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void showSkinInstance() {
        bodyMap.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBiographyToggleText(int message) {
        // The message resource id is resolved to text and underlined, then a colour span covering
        // 0 to length is laid over it so the toggle reads as a link.
        SpannableString underlinedString = StringUtils.underlined(context.getString(message));
        underlinedString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.confirmation_text_color)), 0, underlinedString.length(), 0);

        showOrHideBiographyText.setText(underlinedString);
    }

    @Override
    public void setEthnicity(String value) {
        // Unlike the other labels, the ethnicity label is set here from a string resource on every
        // call.
        ethnicityLabel.setText(context.getResources().getString(R.string.form_title_ethnicity));
        ethnicityText.setTextWithEmptyCheck(value);
    }

    @Override
    public void setSex(String value,Boolean skinPages) {
        // skinPages is a boxed Boolean and is unboxed here, so passing null throws
        // NullPointerException.
        if(skinPages) {
            if(StringUtils.isNotEmptyText(value)) {
                value = StringUtils.underscoresToSpaces(value);

                sexText.setText(value);
                sexText.setTextColor(ContextCompat.getColor(context, R.color.body_text));
            }
            else {
                sexText.setVisibility(View.GONE);
                sexLabel.setVisibility(View.GONE);
            }
            sexText.setTextWithEmptyCheck(value);
        }
        else {
            // When the caller turns skin pages off, both the value and its label are removed from
            // the layout whatever the value is.
            sexText.setVisibility(View.GONE);
            sexLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBiography(String textShow, int textHide, ExpandCallback callback) {

        // Hands the shown text, the resource id for the hide label and the toggle view to
        // TooltipBuilder, which wires expand and collapse; the callback is passed through
        // unchanged.
        TooltipBuilder.forView(biographyText)
                .text(textShow)
                .hideText(textHide)
                .toggleWith(showOrHideBiographyText, callback);

    }

    @Override
    public void setReligion(String value) {
        religionText.setTextWithEmptyCheck(value);
    }
    @Override
    public void openSkinInstance(int instance_id) {

        // Opens the skin instance viewer for the given id, launched from the stored context.
        Intent i = new SkinInstanceViewerIntent(context,instance_id,false);
        context.startActivity(i);
    }

    @Override
    public void setExpandableEducation(String textShow, int textHide, ExpandCallback callback) {

        // Same wiring as setBiography, but for the education text and its own toggle view.
        TooltipBuilder.forView(careerText)
                .text(textShow)
                .hideText(textHide)
                .toggleWith(showOrHideCareerText, callback);

    }

    @Override
    public void setEducationToggleText(int message) {
        // This gives the same styling as setBiographyToggleText, but the underline span is applied
        // here directly.
        SpannableString underlinedString = new SpannableString(context.getString(message));
        // The underline and the colour both span the whole string, 0 to length, with no flags.
        underlinedString.setSpan(new UnderlineSpan(), 0, underlinedString.length(), 0);
        underlinedString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.confirmation_text_color)), 0, underlinedString.length(), 0);

        showOrHideCareerText.setText(underlinedString);
    }

    @Override
    public void setEducation(String value) {

        careerText.setTextWithEmptyCheck(value);
        // This path shows the text without the toggle; only setExpandableEducation uses
        // showOrHideCareerText.
        showOrHideCareerText.setVisibility(View.GONE);
    }

    @Override
    public void setMaritalStatus(String value) {
        maritalText.setTextWithEmptyCheck(value);
    }

    @Override
    public void setGender(String value) {
        genderText.setTextWithEmptyCheck(value);
    }

    public void bind(ConstraintLayout container, Person person) {
        // Order matters: the views must be bound before presenter.bind starts calling setters on
        // them.
        ButterKnife.bind(this, container);
        presenter.bind(this, person);
    }

    @OnClick(R.id.body_map_link_widget)
    public void onBodyMapClicked(View view) {
        presenter.onSkinInstanceClick();
    }

    public void reload() {
        // Called from the activity's hideLoading so the presenter re-reads the person and calls
        // the setters again.
        presenter.refresh();
    }

    @Override
    public void setAge(String value) {
        ageText.setTextWithEmptyCheck(value);
    }

    @Override
    public void setNationality(String value) {
        nationalityText.setTextWithEmptyCheck(value);
    }

    @Override
    public void setBirthDate(String value) {
        // Only null hides the age row; an empty string still leaves ageText and ageTitle visible.
        dobText.setTextWithEmptyCheck(value);

        // Without a birth date there is no age to show either
        if(value == null) {
            ageText.setVisibility(View.GONE);
            ageTitle.setVisibility(View.GONE);
        }
    }
}
