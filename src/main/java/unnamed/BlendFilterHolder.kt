/*
 * Wraps one BlendModeColorFilter and exposes it to Java as a plain final field.
 */
package unnamed

import android.graphics.BlendModeColorFilter

open class BlendFilterHolder(colorFilter: BlendModeColorFilter) {
    @JvmField
    val filter: BlendModeColorFilter

    init {
        filter = colorFilter
    }
}
