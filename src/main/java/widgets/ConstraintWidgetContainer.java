package widgets;

import androidx.constraintlayout.core.c_2;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

abstract public class ConstraintWidgetContainer extends ConstraintWidget {
    public ArrayList children = new ArrayList();

    /**
     * Detaches the widget from any former parent before setting this as its parent.
     */
    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.M() != null) {
            ((ConstraintWidgetContainer) widget.M()).removeChild(widget);
        }
        widget.h1(this);
    }

    public void clearChildren() {
        children.clear();
    }

    @Override
    public void v0() {
        children.clear();
        super.v0();
    }

    public ArrayList getChildren() {
        return children;
    }

    public abstract void resolveChildren();

    /**
     * Also calls v0 on the removed widget.
     */
    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.v0();
    }

    /**
     * Passes the solver down to every child after itself.
     */
    @Override
    public void z0(c_2 solver) {
        super.z0(solver);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ((ConstraintWidget) children.get(i)).z0(solver);
        }
    }
}
