/*
 * Constraint-layout widget container that can mark its children for re-solving and measure a child
 * through a measure callback it borrows from its ancestors. The callback is looked up once and
 * cached, and measuring writes inputs into one reused MeasureInput. It then copies the measured
 * size and baseline back onto the child.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public class WidgetContainerBase extends WidgetGroupBase {
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int widthMeasure = 0;
    public int heightMeasure = 0;
    public boolean needsLayout = false;
    public int baselineOffset = 0;
    public int layoutFlags = 0;
    /**
     * Reused across measureWidget calls, so its results must be read before the next call
     * overwrites them.
     */
    public final Measurer.MeasureInput measurer = new Measurer.MeasureInput();
    public Measurer.MeasureCallback measureCallback = null;

    @Override
    public final void markChildrenDirty() {
        // Only the first childCount slots are visited, and null slots are skipped.
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget childWidget = children[i];
            if (childWidget != null) {
                childWidget.dirty = true;
            }
        }
    }

    /**
     * Hook with no base behaviour, left for subclasses.
     */
    public void applySize(int width, int height, int paddingWidth, int paddingHeight) {
    }

    public final void measureWidget(ConstraintWidget constraintWidget, ConstraintWidget.WidgetMeasureState widthMode, int widthSpec, ConstraintWidget.WidgetMeasureState heightMode, int heightSpec) {
        Measurer.MeasureCallback measureCallback2;
        // Walk up the parents until a measure callback is found and cache it
        ConstraintWidget cw = this.parent;
        while (true) {
            measureCallback2 = this.measureCallback;
            if (measureCallback2 != null) {
                break;
            }
            if (cw == null) {
                // Reaching the root without a callback skips measuring and leaves the child's size
                // unchanged.
                return;
            }
            // Every ancestor on the walk must be a ParentWidget, or the cast throws.
            ParentWidget pw = (ParentWidget) cw;
            this.measureCallback = pw.measureCallback;
            cw = cw.parent;
        }
        Measurer.MeasureInput measure = this.measurer;
        measure.horizontalState = widthMode;
        measure.verticalState = heightMode;
        measure.widthHint = widthSpec;
        measure.heightHint = heightSpec;
        ((ConstraintLayout.b) measureCallback2).b(constraintWidget, measure);
        constraintWidget.setWidth(measure.measuredWidth);
        constraintWidget.setHeight(measure.measuredHeight);
        constraintWidget.hasBaseline = measure.hasBaseline;
        // Width and height are applied before the baseline, which is copied along with whether one
        // exists.
        constraintWidget.setBaselineDistance(measure.measuredBaseline);
    }
}
