/*
 * Widget that owns an ordered child list. reset() clears the children before running the base
 * reset. draw() draws the widget itself before each child in list order, so a null entry in the
 * list throws NullPointerException.
 */
package unnamed;

import java.util.ArrayList;

public class ChildContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override
    public final void draw(DrawCanvas drawCanvas) {
        super.draw(drawCanvas);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).draw(drawCanvas);
        }
    }

    // Passes the call down to every child that is itself a container.
    public void propagateToChildren() {
        ArrayList<ConstraintWidget> arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ConstraintWidget constraintWidget = this.children.get(i);
                if (constraintWidget instanceof ChildContainer) {
                    ((ChildContainer) constraintWidget).propagateToChildren();
                }
            }
        }
    }
}
