/*
 * Holds one menu entry's display data and selection state. That covers an optional icon resource,
 * a label given either as a string resource id or as literal text, and a value used to match
 * selections. It also carries the checked, sticky, highlighted and exclusive flags that
 * BasePopupMenu reads and changes as items are clicked.
 */
package app.popupmenu;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class PopupMenuItem {
    private final Integer icon;
    /**
     * Set only by the resource constructor; the text constructor leaves it 0 and sets label
     * instead, which otherwise stays null.
     */
    private int labelId;
    private String label;
    private final Object value;
    private boolean checked;
    private boolean sticky;
    /**
     * A highlighted item is ticked along with a checked, non-highlighted item directly before it
     * in the same group.
     */
    private boolean highlighted;
    /**
     * When true, clicking this item clears every group before ticking it.
     */
    private boolean onlySelectedOne;

    /**
     * The sticky and highlighted flags start false; the icon may be null for text-only entries.
     */
    public PopupMenuItem(@DrawableRes Integer icon, @StringRes int labelId, Object value, boolean checked, boolean isOnlySelectedOne) {
        this.sticky = false;

        this.icon = icon;
        this.labelId = labelId;
        this.value = value;
        this.checked = checked;
        this.onlySelectedOne = isOnlySelectedOne;
    }

    public PopupMenuItem(@DrawableRes Integer icon, String labelText, Object value, boolean checked, boolean isOnlySelectedOne) {
        this.sticky = false;

        this.icon = icon;
        this.label = labelText;
        this.value = value;
        this.checked = checked;
        this.onlySelectedOne = isOnlySelectedOne;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getLabel () {
        return label;
    }

    public int getLabelId() {
        return labelId;
    }

    public Object getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setHighlighted(boolean useHighlighted) {
        this.highlighted = useHighlighted;
    }

    public boolean isOnlySelectedOne() {
        return this.onlySelectedOne;
    }

    @NonNull
    @Override
    public String toString() {
        // Debug text that prints both label forms, and the exclusive flag under its builder
        // parameter name.
        return "PopupMenuItem{" +
            "icon=" + icon +
            ", labelId'" + labelId + '\'' +
            ", label'" + label +
            ", value=" + value +
            ", isChecked=" + this.checked +
            ", shouldBeTheOnlySelected=" + this.onlySelectedOne +
            '}';
    }
}
