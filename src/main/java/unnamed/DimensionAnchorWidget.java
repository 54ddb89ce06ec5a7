/*
 * A dependency node that holds one size along a single axis. The constructor picks the horizontal
 * or vertical dimension type according to whether its owner is a HorizontalRun. Resolving it
 * stores the value once and then notifies every dependency.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class DimensionAnchorWidget extends DependencyNode {
    public int dimension;

    public DimensionAnchorWidget(StateHolder2 stateHolder2) {
        super(stateHolder2);
        if (stateHolder2 instanceof HorizontalRun) {
            this.type = DependencyNode.Type.HORIZONTAL_DIMENSION;
        } else {
            this.type = DependencyNode.Type.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int i) {
        // Resolving is one-shot. A second call with a different value is ignored and triggers no
        // updates.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = i;
        // dependencies must be an ArrayList, or the cast throws. Each Dependency is handed itself
        // as the argument to update.
        Iterator it = ((ArrayList) this.dependencies).iterator();
        while (it.hasNext()) {
            Dependency dependency = (Dependency) it.next();
            dependency.update(dependency);
        }
    }
}
