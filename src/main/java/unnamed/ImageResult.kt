/*
 * Abstract result that exposes a Drawable and a RequestHolder; subclasses supply both.
 */
package unnamed

import android.graphics.drawable.Drawable

internal abstract class ImageResult {

    abstract fun drawable(): Drawable

    abstract fun request(): RequestHolder

}
