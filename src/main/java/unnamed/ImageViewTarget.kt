/*
 * Shows image load results in an ImageView and lets an Animatable drawable run only between
 * lifecycle start and stop. Placeholder, success and error drawables all pass through setDrawable.
 * It stops the old animation before the swap, then calls updateAnimation, which starts or stops
 * the new drawable according to the isStarted flag that the lifecycle callbacks set.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A [Target] that shows drawables in an [ImageView] and runs [Animatable] ones while started. */
class ImageTarget(val imageView: ImageView) : Target, DrawableTarget, DefaultLifecycleObserver {

    /**
     * Set only by the lifecycle callbacks and false until onStart(owner) runs, so a drawable set
     * before then stays stopped.
     */
    var isStarted: Boolean = false

    override val view: View
        get() = imageView

    override val drawable: Drawable?
        get() = imageView.drawable

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    /**
     * This is the load-start overload, told apart from the lifecycle onStart by its Drawable?
     * parameter.
     */
    override fun onStart(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onSuccess(result: Drawable?) {
        setDrawable(result)
    }

    override fun onError(error: Drawable?) {
        setDrawable(error)
    }

    /** Set the current [Drawable] and update any [Animatable] [Drawable]s. */
    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        // The old drawable is stopped first because, once replaced, it can no longer be reached
        // through imageView.drawable.
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    /** Start/stop the [Drawable] if it implements [Animatable]. */
    fun updateAnimation() {
        // A null or non-animatable drawable ends the method here with nothing to do.
        val animatable = imageView.drawable as? Animatable ?: return
        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    /**
     * Two targets are equal when they wrap the same ImageView, which is consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageTarget && imageView == other.imageView)
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }
}
