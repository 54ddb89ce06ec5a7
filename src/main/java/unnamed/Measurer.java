package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class Measurer {
    public final ParentWidget container;
    /**
     * Rebuilt on every collectMatchConstraints call; holds only children with at least one
     * MATCH_CONSTRAINT side.
     */
    public final ArrayList<ConstraintWidget> matchWidgets = new ArrayList<>();
    /**
     * A single MeasureInput is reused for every measure call, so its values are only meaningful
     * during a call.
     */
    public final MeasureInput measureState = new MeasureInput();

    public interface MeasureCallback {
    }

    public static final class MeasureInput {
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public int height;
        public int measuredHeight;
        public int measuredWidth;
        public boolean needsMeasure;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int width;
        /**
         * Set to the pass number for the callback and reset to 0 after it returns.
         */
        public int layoutPass = 0;
        public int baseline = 0;
        public boolean wrapContent = false;
    }

    public Measurer(ParentWidget parentWidget) {
        this.container = parentWidget;
    }

    /**
     * Returns true only when the callback set needsMeasure, which is cleared to false before each
     * callback.
     */
    public final boolean measure(int pass, MeasureCallback measureCallback, ConstraintWidget constraintWidget) {
        boolean result = false;
        ConstraintWidget.DimensionBehaviour[] behaviors = constraintWidget.U;
        int[] matchDefaults = constraintWidget.t;
        ConstraintWidget.DimensionBehaviour horizontal = behaviors[0];
        MeasureInput measureInput = this.measureState;
        measureInput.horizontalBehavior = horizontal;
        measureInput.verticalBehavior = behaviors[1];
        measureInput.width = constraintWidget.q();
        measureInput.height = constraintWidget.k();
        measureInput.needsMeasure = false;
        measureInput.layoutPass = pass;
        boolean horizontalMatch = measureInput.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = measureInput.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        // Both ratio flags use the same Y > 0 test and differ only in which side is
        // MATCH_CONSTRAINT. For example, a horizontal MATCH_CONSTRAINT side with Y 1.5 and t[0] of
        // 4 reaches the callback as FIXED. The widget's own U array is left unchanged.
        boolean horizontalRatio = horizontalMatch && constraintWidget.Y > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.Y > 0.0f;
        // A ratio dimension whose match default is 4 is measured as a fixed size
        if (horizontalRatio && matchDefaults[0] == 4) {
            measureInput.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measureInput.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        ((ConstraintLayout.b) measureCallback).b(constraintWidget, measureInput);
        // These outputs come from the callback and are passed back in this order after it returns.
        constraintWidget.O(measureInput.measuredWidth);
        constraintWidget.L(measureInput.measuredHeight);
        constraintWidget.E = measureInput.wrapContent;
        constraintWidget.I(measureInput.baseline);
        measureInput.layoutPass = 0;
        if (measureInput.needsMeasure) {
            result = true;
        }
        return result;
    }

    /**
     * Minimum width and height are zeroed while O and L run, then restored, with a negative
     * minimum restored as 0. For example, minWidth -5 comes back as 0, while 40 stays 40.
     */
    public final void applyLayoutSize(ParentWidget parentWidget, int pass, int width, int height) {
        int minWidth = parentWidget.minWidth;
        int minHeight = parentWidget.minHeight;
        parentWidget.minWidth = 0;
        parentWidget.minHeight = 0;
        parentWidget.O(width);
        parentWidget.L(height);
        if (minWidth < 0) {
            parentWidget.minWidth = 0;
        } else {
            parentWidget.minWidth = minWidth;
        }
        if (minHeight < 0) {
            parentWidget.minHeight = 0;
        } else {
            parentWidget.minHeight = minHeight;
        }
        ParentWidget containerWidget = this.container;
        // pass is stored on this object's container, not on the parentWidget argument, before that
        // container's layout runs.
        containerWidget.pass = pass;
        containerWidget.layout();
    }

    public final void collectMatchConstraints(ParentWidget parentWidget) {
        ArrayList<ConstraintWidget> arrayList = this.matchWidgets;
        arrayList.clear();
        int size = parentWidget.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = parentWidget.children.get(i);
            ConstraintWidget.DimensionBehaviour horizontal = constraintWidget.U[0];
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (horizontal == matchConstraint || constraintWidget.U[1] == matchConstraint) {
                arrayList.add(constraintWidget);
            }
        }
        // Marks the parent's dependency graph for rebuild once the list is refreshed.
        parentWidget.dependencyGraph.needsRebuild = true;
    }
}
