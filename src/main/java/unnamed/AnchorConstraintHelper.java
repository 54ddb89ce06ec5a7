/*
 * Resolves one position, along x or y, for a widget in a graph of linked anchors. apply wires this
 * helper's start anchor to the parent's start or end anchor, then makes the widget's own start and
 * end anchors depend on it. update turns the target's resolved value into a position, and
 * applyToWidget copies the result into the widget. Orientation 1 uses the horizontal runs and x;
 * every other value uses the vertical runs and y.
 */
package unnamed;

public final class AnchorConstraintHelper extends ConstraintHelperBase {
    @Override
    public final void update(LayoutPass layoutPass) {
        ConstraintAnchor constraintAnchor = this.start;
        // Nothing happens until the anchor is ready to solve. A value that is already resolved is
        // kept, so repeated passes do not recompute it.
        if (constraintAnchor.readyToSolve) {
            if (constraintAnchor.resolved) {
                return;
            }
            // Only the first target is read. In apply's fallback branch this is the parent's end
            // anchor, so the position becomes a bias fraction of that value.
            ConstraintAnchor constraintAnchor2 = (ConstraintAnchor) constraintAnchor.targets.get(0);
            ConstraintWidget target = this.widget;
            SolverAnchorWidget solverAnchorWidget = (SolverAnchorWidget) target;
            float scaled = ((float) constraintAnchor2.value) * solverAnchorWidget.horizontalBias;
            // Adding 0.5 before the int cast rounds to the nearest whole number. For example, a
            // target value of 301 with a bias of 0.5 gives 150.5, then 151.0, which casts to 151.
            int position = (int) (scaled + 0.5f);
            constraintAnchor.resolve(position);
        }
    }

    @Override
    public final void apply() {
        ConstraintWidget constraintWidget = this.widget;
        SolverAnchorWidget solverAnchorWidget = (SolverAnchorWidget) constraintWidget;
        int startMargin = solverAnchorWidget.startMargin;
        int endMargin = solverAnchorWidget.endMargin;
        int orientation = solverAnchorWidget.orientation;
        ConstraintAnchor constraintAnchor = this.start;
        if (orientation == 1) {
            // A start margin wins over an end margin, and -1 means the margin is unset. The end
            // margin is stored negated so the position is measured back from the parent's end.
            if (startMargin != -1) {
                constraintAnchor.targets.add(constraintWidget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(constraintAnchor);
                constraintAnchor.margin = startMargin;
            } else if (endMargin != -1) {
                constraintAnchor.targets.add(constraintWidget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(constraintAnchor);
                constraintAnchor.margin = -endMargin;
            } else {
                // With neither margin set, the anchor follows the parent's end and is flagged to
                // delegate. update then scales that end value by horizontalBias.
                constraintAnchor.delegateToWidgetRun = true;
                constraintAnchor.targets.add(constraintWidget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(constraintAnchor);
            }
            // Linking both of the widget's own edges to this anchor places them at the same
            // resolved position.
            connect(this.widget.horizontalRun.start);
            connect(this.widget.horizontalRun.end);
            return;
        }
        // The same precedence of start margin, then end margin, then fallback applies here, but
        // against the vertical runs.
        if (startMargin != -1) {
            constraintAnchor.targets.add(constraintWidget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependencies.add(constraintAnchor);
            constraintAnchor.margin = startMargin;
        } else if (endMargin != -1) {
            constraintAnchor.targets.add(constraintWidget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(constraintAnchor);
            constraintAnchor.margin = -endMargin;
        } else {
            constraintAnchor.delegateToWidgetRun = true;
            constraintAnchor.targets.add(constraintWidget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(constraintAnchor);
        }
        connect(this.widget.verticalRun.start);
        connect(this.widget.verticalRun.end);
    }

    @Override
    public final void applyToWidget() {
        ConstraintWidget constraintWidget = this.widget;
        int orientation = ((SolverAnchorWidget) constraintWidget).orientation;
        ConstraintAnchor constraintAnchor = this.start;
        // The position goes into x for orientation 1 and into y for every other orientation,
        // matching the runs chosen in apply.
        if (orientation == 1) {
            constraintWidget.x = constraintAnchor.value;
        } else {
            constraintWidget.y = constraintAnchor.value;
        }
    }

    @Override
    public final void reset() {
        start.clear();
    }

    @Override
    public final boolean supportsWrapComputation() {
        // Reports that this run takes no part in wrap-content size computation.
        return false;
    }

    /**
     * Creates a two-way link: node becomes a dependent of start, and start becomes node's target.
     */
    public final void connect(ConstraintAnchor node) {
        ConstraintAnchor constraintAnchor = this.start;
        constraintAnchor.dependencies.add(node);
        node.targets.add(constraintAnchor);
    }

    public AnchorConstraintHelper(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
}
