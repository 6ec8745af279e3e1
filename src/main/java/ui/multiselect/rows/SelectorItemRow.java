/*
 * A row holding one string value and its data type; as a NamedTypedValue, its name is that value.
 */
package ui.multiselect.rows;

import sorting.NamedTypedValue;

import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.model.MultiSelectorDataTypes;

/**
 * A title or a choosable value; rows sort by their value.
 */
public class SelectorItemRow extends SelectorRow implements NamedTypedValue {
    private final String value;
    private final MultiSelectorDataTypes dataType;

    public SelectorItemRow(int viewType, String value, MultiSelectorDataTypes dataType) {
        super(viewType);
        this.value = value;
        this.dataType = dataType;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Returns the same text as getValue, so sorting by name orders the rows by value.
     */
    @Override
    public String getName() {
        return this.value;
    }
}
