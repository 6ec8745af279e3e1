/*
 * Keeps an ordered list of child widgets, sets itself as each child's parent, and passes reset and
 * solver variable resets down to them. Subclasses decide how children are resolved.
 */
package widgets;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

abstract public class ConstraintWidgetContainer extends ConstraintWidget {
    public ArrayList children = new ArrayList();

    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        // A widget has one parent: it is removed from its previous container, which also resets
        // it, before its parent is set here. That previous parent must be of this class for the
        // cast.
        if (widget.getParent() != null) {
            ((ConstraintWidgetContainer) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    public void clearChildren() {
        children.clear();
    }

    @Override
    public void reset() {
        // Children are dropped without being reset themselves; super resets only this widget's own
        // state.
        children.clear();
        super.reset();
    }

    public ArrayList getChildren() {
        return children;
    }

    public abstract void resolveChildren();

    /**
     * Also calls reset on the removed widget.
     */
    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.reset();
    }

    @Override
    public void resetSolverVariables(Cache solver) {
        super.resetSolverVariables(solver);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ((ConstraintWidget) children.get(i)).resetSolverVariables(solver);
        }
    }
}
