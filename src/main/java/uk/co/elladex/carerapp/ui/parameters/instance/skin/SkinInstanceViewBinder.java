/*
 * Static setters that write a presenter, a BodyLocationIndex and a SnackbarMaker straight into the
 * presenter, skinConditionHelper and snackbar fields of ParameterSkinInstanceView, so those fields
 * must be visible within this package. The class is abstract and has only static members, so it is
 * not instantiated.
 */
package uk.co.elladex.carerapp.ui.parameters.instance.skin;

import widget.SnackbarMaker;

import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;

public abstract class SkinInstanceViewBinder {

    public static void setCallbacks(ParameterSkinInstanceView parameterSkinInstanceView,
                                    SkinInstanceCallbacks skinInstanceCallbacks) {
        parameterSkinInstanceView.presenter = skinInstanceCallbacks;
    }

    public static void setDataHelper(ParameterSkinInstanceView parameterSkinInstanceView,
                                     BodyLocationIndex bodyLocationIndex) {
        parameterSkinInstanceView.skinConditionHelper = bodyLocationIndex;
    }

    public static void setPhotoHelper(ParameterSkinInstanceView parameterSkinInstanceView,
                                    SnackbarMaker formatter) {
        parameterSkinInstanceView.snackbar = formatter;
    }
}
