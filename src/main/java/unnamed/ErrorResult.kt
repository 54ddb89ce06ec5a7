/*
 * An image result that carries the drawable, its request and the throwable, with value equality
 * over all three.
 */
package unnamed

import android.graphics.drawable.Drawable

class ErrorResult(
    override val drawable: Drawable?,
    override val request: RequestHolder,
    val throwable: Throwable
) : ImageResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ErrorResult) {
            if (drawable == other.drawable && request == other.request && throwable == other.throwable) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A null drawable adds 0, so two results without drawables still hash alike when their
        // request and throwable match.
        return ((drawable?.hashCode() ?: 0) * 31 + request.hashCode()) * 31 + throwable.hashCode()
    }
}
