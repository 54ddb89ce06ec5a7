/*
 * Advances a SpinnerDrawable's State once per animation repeat and resets its rotation offset on
 * start. Cancel and end do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final SpinnerDrawable owner;
    public final SpinnerDrawable.State state;

    public SpinnerAnimatorListener(SpinnerDrawable owner, SpinnerDrawable.State state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        SpinnerDrawable owner = this.owner;
        SpinnerDrawable.State state = this.state;

        // Settles the finished cycle at 1.0. The trims and rotation it leaves become the start
        // values of the next cycle.
        owner.updateState(1.0f, state, true);
        state.startTrimStart = state.startTrim;
        state.endTrimStart = state.endTrim;
        state.rotationStart = state.rotation;
        // Color indices wrap around; with 3 colors, index 2 goes to 0.
        state.setColorIndex((state.colorIndex + 1) % state.colors.length);
        // A pending restart reruns the animator with duration 1332 and clears finishing. Without
        // one, the rotation offset grows by one on each repeat.
        if (owner.restartPending) {
            owner.restartPending = false;
            animator.cancel();
            animator.setDuration(1332);
            animator.start();
            if (state.finishing) {
                state.finishing = false;
                return;
            }
            return;
        }
        owner.rotationOffset += 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        owner.rotationOffset = 0.0f;
    }
}
