/*
 * Presenter for an editable file name; bindFile must come before the other two calls.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import uk.co.elladex.carerapp.data.model.GenericFile;

public interface ParameterFilePresenter {
    void bindFile(ParameterFileContract view, GenericFile file);

    void setExtensionHidden(boolean hidden);

    void onNameEdited(String name);
}
