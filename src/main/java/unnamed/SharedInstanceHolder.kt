/*
 * A process-wide mutable slot for a vector image, null until assigned; JvmField exposes it as a
 * plain static field.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object SharedInstanceHolder {
    @JvmField
    var returnArrowVectorImage: ImageVector? = null
}
