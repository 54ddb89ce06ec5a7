/*
 * A ViewGroup that measures as zero size and ignores layout, used only to draw its children.
 * getChildCount reports zero except while dispatching is true. dispatchDraw sets that flag around
 * the superclass draw and clears it in a finally block, so an exception cannot leave it set.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

public open class DeferredDrawGroup(context: Context?) : ViewGroup(context) {
    public var dispatching: Boolean = false

    /**
     * Draws one child onto a DrawingCanvas by first unwrapping it into a platform Canvas through
     * CanvasHolder.
     */
    public fun drawOwnedChild(canvas: DrawingCanvas, child: androidx.compose.ui.platform.e, drawingTime: Long) {
        super.drawChild(CanvasHolder.getCanvas(canvas), child, drawingTime)
    }

    public override fun getChildCount(): Int {
        return if (dispatching) super.getChildCount() else 0
    }

    // Children are only drawn while at least one of them is flagged for drawing
    public override fun dispatchDraw(canvas: Canvas) {
        // This uses super.getChildCount because the overridden count is zero while dispatching is
        // false.
        val childCount: Int = super.getChildCount()
        // The loop stops at the first flagged child, and the single superclass pass then draws
        // every child.
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if ((child as androidx.compose.ui.platform.e).i) {
                dispatching = true
                try {
                    super.dispatchDraw(canvas)
                } finally {
                    dispatching = false
                }
                return
            }
        }
    }

    /**
     * Always measures 0 by 0, whatever specs the parent passes.
     */
    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int,
                                       bottom: Int) {
    }

    /**
     * Layout requests are dropped here and never passed up to the parents.
     */
    public final override fun requestLayout() {
    }

    init {
        // Children may draw outside this group, which measures as zero size.
        setClipChildren(false)
        setTag(2131428031, true)
    }
}
