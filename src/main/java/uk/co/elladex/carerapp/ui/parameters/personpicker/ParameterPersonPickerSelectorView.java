/*
 * Callbacks the selection manager makes on the selector screen. onPersonSelectionChanged reports
 * each selected id with its label and a flag. When a person is picked, onRelationSelected or
 * onRelationRemoved is called first.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import base.ActivityHost;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;

public interface ParameterPersonPickerSelectorView extends ActivityHost {

    /**
     * The manager passes archived flags as the third argument.
     */
    void onPersonSelectionChanged(
            final int id,
            final String name,
            final boolean isActive
    );

    void onRelationRemoved(final Person person);

    void onRelationSelected(final Relation relation);
}
