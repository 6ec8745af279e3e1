/*
 * Chooses and builds the concrete ParameterView for a parameter by testing its type predicates in
 * a fixed order and returning the first match. Only the signature and file branches also depend on
 * feature flags. Only the signature, picture and skin-instance views receive the interaction. When
 * nothing matches, the problem is reported to InteractionTracker and null is returned, so callers
 * of createView must handle null.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;

import app.analytics.InteractionTracker;
import app.config2.FeatureFlags;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.ui.parameters.ParameterChoices;
import uk.co.elladex.carerapp.ui.parameters.ParameterPupilSizeView;
import uk.co.elladex.carerapp.ui.parameters.date.ParameterDateView;
import uk.co.elladex.carerapp.ui.parameters.datetime.ParameterDateTimeView;
import uk.co.elladex.carerapp.ui.parameters.duration.ParameterDurationView;
import uk.co.elladex.carerapp.ui.parameters.instance.skin.ParameterSkinInstanceView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.MultiSearchView;
import uk.co.elladex.carerapp.ui.parameters.multisearch.ParameterMultiView;
import uk.co.elladex.carerapp.ui.parameters.personpicker.ParameterPersonPickerView;
import uk.co.elladex.carerapp.ui.parameters.picture.ParameterPictureView;
import uk.co.elladex.carerapp.ui.parameters.picture.PictureCallback;
import uk.co.elladex.carerapp.ui.parameters.signature.ParameterSignatureView;
import uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn.ParameterSignatureFlagOnView;

public abstract class ParameterViewFactory {

    /**
     * Order settles overlaps, because earlier checks return first. A parameter that is both
     * pupil-size and multiple-choice gets the pupil view, and a number parameter with multiple
     * choices gets a choices view.
     */
    private static ParameterView buildView(Context context,
                                           Interaction interaction,
                                           Parameter parameter,
                                           ParameterFileView.FileActionListener fileActionListener,
                                           PictureCallback pictureCallback,
                                           FeatureFlags featureFlags,
                                           boolean forEditing) {

        if (parameter.isPupilSize()) {
            return new ParameterPupilSizeView(context, forEditing);
        }

        // Array choice parameters always get the array view. Otherwise a choice set that
        // ParameterChoices judges trivial is shown inline, and any other set uses the standard
        // choices view.
        if (parameter.hasMultipleChoices()) {
            if (parameter.isArray()) {
                return new ParameterMultipleChoicesArrayView(context, forEditing);
            }
            return isInlineChoice(parameter) ?
                    new ParameterMultipleChoicesInlineView(context, forEditing) : new ParameterMultipleChoicesView(context, forEditing);
        }
        if (parameter.isNumberType()) {
            return new ParameterNumberView(context, forEditing);
        }
        // Read-only text shares the same text view class as editable strings.
        if (parameter.isStringType() || parameter.isReadOnlyTextType()) {
            return new ParameterTextView(context, forEditing);
        }
        if (parameter.isCheckboxType()) {
            return new ParameterCheckBoxView(context, forEditing);
        }
        // Short-circuit evaluation means featureFlags is read only for signature or file
        // parameters. With uploadFiles off, a signature parameter skips this branch and goes on
        // down the list, reaching null unless a later check matches. With it on,
        // webConsentSignatures picks the flag-on variant.
        if (parameter.isSignatureType() && featureFlags.isEnabled(FeatureFlags.uploadFiles)) {
            return featureFlags.isEnabled(FeatureFlags.webConsentSignatures) ?
                    new ParameterSignatureFlagOnView(context, forEditing, interaction) :
                    new ParameterSignatureView(context, forEditing, interaction);
        }
        if (parameter.isFileType() && featureFlags.isEnabled(FeatureFlags.uploadFiles)) {
            return new ParameterFileView(context, forEditing, fileActionListener);
        }
        if (parameter.isDateType()) {
            return new ParameterDateView(context, forEditing);
        }
        if (parameter.isDateTimeType()) {
            return new ParameterDateTimeView(context, forEditing);
        }
        if (parameter.isDurationType()) {
            return new ParameterDurationView(context, forEditing);
        }
        // The boolean passed to ParameterMultiView is false for plain multi-type and true for
        // single-selector search, while combined multi-type uses MultiSearchView instead.
        if (parameter.isMultiType()) {
            return new ParameterMultiView(context, forEditing, false);
        }

        if (parameter.isCombinedMultiType()) {
            return new MultiSearchView(context, forEditing, false);
        }

        if (parameter.isSingleSelectorSearch()) {
            return new ParameterMultiView(context, forEditing, true);
        }
        if (parameter.isPersonPickerType()) {
            return new ParameterPersonPickerView(context, forEditing);
        }
        if (parameter.isPictureType()) {
            return new ParameterPictureView(context, forEditing, interaction, pictureCallback);
        }
        if (parameter.isNourishInstance()) {
            return new ParameterSkinInstanceView(context, forEditing, interaction);
        }

        // Unsupported parameter type, so report an exception
        InteractionTracker.getInstance().recordException(new Exception(String.format("Parameter with id %d has a type not implemented (%s)", parameter.getId(), parameter.getType())));
        // Null signals an unsupported type, and the exception above is only recorded, not thrown.
        return null;

    }


    /**
     * Public entry point that passes every argument unchanged to buildView, so it gives the same
     * null result for unsupported types.
     */
    public static ParameterView createView(Context context, Interaction interaction, Parameter parameter,
                                           ParameterFileView.FileActionListener fileActionListener,
                                           PictureCallback pictureCallback,
                                           FeatureFlags featureFlags,
                                           boolean forEditing) {

        return buildView(context, interaction, parameter, fileActionListener, pictureCallback, featureFlags, forEditing);
    }

    /**
     * Decides inline display from the choice list alone, via ParameterChoices.isTrivialChoiceSet.
     */
    protected static boolean isInlineChoice(Parameter parameter) {
        return ParameterChoices.isTrivialChoiceSet(parameter.getMultipleChoices());
    }
}
