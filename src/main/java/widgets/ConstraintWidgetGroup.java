/*
 * Collects child widgets in a growable array and groups them by layout direction. add ignores null
 * and the group itself. copy rebuilds a source group's children by mapping each through a table of
 * copies. updateConstraints is empty, so the group adds no constraints of its own.
 */
package widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ConstraintWidgetGroup extends ConstraintWidget implements Helper {
    /**
     * Only the first childCount slots are valid; later slots may hold old entries or null.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    @Override
    public void add(ConstraintWidget w) {
        if (w == this || w == null) {
            return;
        }
        // Capacity doubles when full: with 4 slots, the fifth add copies into an array of 8.
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = w;
        childCount = childCount + 1;
    }

    @Override
    public void removeAllIds() {
        childCount = 0;
        // Capacity is kept; only the contents are cleared.
        Arrays.fill(children, null);
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer system) {
    }

    @Override
    public void copy(ConstraintWidget src, HashMap map) {
        super.copy(src, map);
        ConstraintWidgetGroup group = (ConstraintWidgetGroup) src;
        // The field is zeroed and refilled by add, while the local childCount shadows it and holds
        // the source's count. A child missing from the map gives null and is skipped by add.
        childCount = 0;
        int childCount = group.childCount;
        for (int i = 0; i < childCount; i++) {
            add((ConstraintWidget) map.get(group.children[i]));
        }
    }

    public void updateChildren(ArrayList heights, int orientation, WidgetGroup heightGroup) {
        // All children are added to the group before any dependents are searched for.
        for (int i = 0; i < childCount; i++) {
            heightGroup.add(children[i]);
        }
        for (int i2 = 0; i2 < childCount; i2++) {
            Grouping.findDependents(children[i2], orientation, heights, heightGroup);
        }
    }

    public int getDimensionStart(int orientation) {
        // Orientation 0 reads horizontalGroup, 1 reads verticalGroup, and the first child with an
        // id other than -1 wins. Any other orientation, or no assigned child, gives -1.
        for (int i = 0; i < childCount; i = i + 1) {
            ConstraintWidget widget = children[i];
            if (orientation == 0) {
                int i2 = widget.horizontalGroup;
                if (i2 != -1) {
                    return i2;
                }
            }
            if (orientation == 1) {
                int i3 = widget.verticalGroup;
                if (i3 != -1) {
                    return i3;
                }
            }
        }
        return -1;
    }
}
