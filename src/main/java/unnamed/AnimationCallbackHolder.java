/*
 * Bridges Animatable2 callbacks to two overridable methods. getPlatformCallback builds one
 * AnimationCallback and routes its start and end events to onAnimationStart and onAnimationEnd,
 * which do nothing unless a subclass overrides them.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackHolder {
    Animatable2.AnimationCallback mPlatformCallback;

    public AnimationCallbackHolder() {
    }

    public Animatable2.AnimationCallback getPlatformCallback() {
        // Built on first use and cached, so later calls return the same object and a caller can
        // register and unregister the same callback. The null check is not synchronized.
        if (this.mPlatformCallback == null) {
            this.mPlatformCallback = new Animatable2.AnimationCallback() {
                @Override // android.graphics.drawable.Animatable2.AnimationCallback
                public final void onAnimationEnd(Drawable drawable) {
                    AnimationCallbackHolder.this.onAnimationEnd(drawable);
                }

                @Override // android.graphics.drawable.Animatable2.AnimationCallback
                public final void onAnimationStart(Drawable drawable) {
                    AnimationCallbackHolder.this.onAnimationStart(drawable);
                }
            };
        }
        return this.mPlatformCallback;
    }

    public void onAnimationEnd(Drawable drawable) {
    }

    public void onAnimationStart(Drawable drawable) {
    }
}
