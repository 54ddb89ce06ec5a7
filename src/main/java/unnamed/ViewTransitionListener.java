/*
 * Animator listener that, at the start, shows the holder's view and asks its parent for fresh
 * insets. At the end it restores full opacity and detaches itself from the animator.
 */
package unnamed;

import android.view.View;

public final class ViewTransitionListener extends AnimatorListenerBase {
    public final ViewTransitionHolder holder;

    @Override
    public final void onAnimationStart() {
        this.holder.view.setVisibility(View.VISIBLE);
        // Only a View parent can be passed to requestApplyInsets, so a parent of another type, or
        // none, is skipped.
        if (this.holder.view.getParent() instanceof View) {
            ViewCompatHelper.impl.requestApplyInsets((View) this.holder.view.getParent());
        }
    }

    @Override
    public final void onAnimationEnd() {
        this.holder.view.setAlpha(1.f);
        this.holder.animator.setListener(null);
        // Clearing the reference releases the finished animator from the holder.
        this.holder.animator = null;
    }

    public ViewTransitionListener(ViewTransitionHolder holder) {
        super();
        this.holder = holder;
    }
}
