/*
 * Receives string values as they are picked or unpicked. ChoiceViewHolder calls onSelect, and
 * MultiSelectorPresenter implements both methods.
 */
package ui.multiselect;

public interface SelectionListener {
    void onDeselect(String str);

    void onSelect(String str);
}
