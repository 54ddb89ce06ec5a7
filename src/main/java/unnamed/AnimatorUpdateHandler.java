/*
 * Animation listener that, on each animation frame, asks the parent of its owner's container view
 * to redraw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final ViewAnimatorUpdateListener owner;

    public AnimatorUpdateHandler(ViewAnimatorUpdateListener owner, View view) {
        this.owner = owner;
    }

    /**
     * Casts owner to DecorActionBar.ContainerUpdateListener and reads its outer instance's
     * containerView, so an owner of any other type throws ClassCastException.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View)((DecorActionBar.ContainerUpdateListener)this.owner).this$0.containerView.getParent()).invalidate();
    }
}
