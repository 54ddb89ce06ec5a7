/*
 * Forwards an Animator's start, end and cancel events to the matching no-argument methods of an
 * AnimationLifecycleListener. The Animator itself is not passed on.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationLifecycleListener callback;

    public AnimatorCallbackAdapter(AnimationLifecycleListener callback, View view) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.callback.onAnimationCancel();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.onAnimationEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.callback.onAnimationStart();
    }
}
