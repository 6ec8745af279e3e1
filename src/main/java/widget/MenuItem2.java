/*
 * Holds one menu entry: a title, either an icon resource with a click listener or a custom view, a
 * list of child entries, and display flags for enabled, checked, count and new. The icon
 * constructors chain to the four-argument form; the view constructor sets only the title, view and
 * children.
 */
package widget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MenuItem2 {

    /**
     * Zero until setId is called.
     */
    private long id;
    private String title;
    private View view;
    private View.OnClickListener clickListener;
    /**
     * Nullable; getIconRes reports null as 0.
     */
    private Integer iconRes;
    /**
     * Child entries. The list passed in is kept by reference, and the three-argument listener
     * constructor supplies a new empty ArrayList.
     */
    private List children;
    /**
     * Both start false; enabled changes through setEnabled.
     */
    private boolean enabled, checked;
    /**
     * Number shown beside the title, e.g. unread messages; 0 hides it.
     */
    private int count;
    /**
     * Marks an entry the user has not seen yet with a "new" badge.
     */
    private boolean isNew;

    public MenuItem2(String title, Integer iconRes, View.OnClickListener clickListener) {
        this(title, iconRes, clickListener, new ArrayList());
    }

    public MenuItem2(String title, Integer iconRes, View.OnClickListener clickListener, List children) {
        this.title = title;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
        this.children = children; // sub menu
    }

    public MenuItem2(String title, View view, List children) {
        this.title = title;
        this.view = view;
        this.children = children;
    }

    public long getId() {
        return this.id;
    }

    public int getIconRes() {
        return (iconRes == null) ? 0 : iconRes;
    }

    public View getView() {
        return view;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public List getChildren() {
        return children;
    }

    /**
     * Same as the listener constructor, with a null click listener.
     */
    public MenuItem2(String title, Integer iconRes, List children) {
        this(title, iconRes, null, children);
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setId(long id2) {
        this.id = id2;
    }

    public void setEnabled(boolean enabled2) {
        this.enabled = enabled2;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
