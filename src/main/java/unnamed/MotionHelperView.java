/*
 * Constraint helper that reads drag and touch flags from XML and, when its progress is set, turns
 * its referenced ids into View objects from the parent layout. It uses the inherited fields a, b
 * and g. setProgress looks up the first b ids from a, stores the views in g and exposes that array
 * through referencedViews.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MotionHelperView extends androidx.constraintlayout.widget.b implements MotionContainer.TransitionListener {
    public boolean touchEnabled;
    public boolean dragEnabled;
    public float progress;
    public View[] referencedViews;

    @Override
    public final void onTransitionCompleted() {
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void i(AttributeSet attrs) {
        // The superclass reads its attributes first; this method then reads only its two flags.
        super.i(attrs);
        // With no attributes, both flags keep their default of false.
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableAttributes.motionHelper);
            int indexCount = array.getIndexCount();

            for (int i = 0; i < indexCount; ++i) {
                int index = array.getIndex(i);
                // Index 1 sets touchEnabled and index 0 sets dragEnabled, each keeping its current
                // value as the default. Other indices are ignored.
                if (index == 1) {
                    this.touchEnabled = array.getBoolean(index, this.touchEnabled);
                } else if (index == 0) {
                    this.dragEnabled = array.getBoolean(index, this.dragEnabled);
                }
            }

            array.recycle();
        }

    }

    public void setProgress(float progress) {
        this.progress = progress;
        int count = this.b;
        int i = 0;
        if (count > 0) {
            // When b is positive the parent must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout parent = (ConstraintLayout) this.getParent();
            View[] views = this.g;
            // The array is reallocated only when it is missing or of the wrong size. For example,
            // with b equal to 3 and g of length 2, a new array of 3 is made.
            if (views == null || views.length != this.b) {
                this.g = new View[this.b];
            }

            for (int index = 0; index < this.b; ++index) {
                int id = this.a[index];
                this.g[index] = parent.getViewById(id);
            }

            this.referencedViews = this.g;

            // The referenced views are only looked up here, not changed.
            for (; i < this.b; ++i) {
                View view = this.referencedViews[i];
            }
        } else {
            ViewGroup parent = (ViewGroup) this.getParent();
            int childCount = parent.getChildCount();

            for (; i < childCount; ++i) {
                parent.getChildAt(i);
            }
        }

    }

    protected MotionHelperView() {
        // Passes a null Context to the superclass.
        super(null);
    }
}
