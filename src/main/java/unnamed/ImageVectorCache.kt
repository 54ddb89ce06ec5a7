/*
 * Maps a theme and resource id to an image vector entry. Entries are held weakly, so they can be
 * garbage collected.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

import android.content.res.Resources
import java.lang.ref.WeakReference
import java.util.HashMap

class ImageVectorCache {
    val entries = HashMap<ThemeKey, WeakReference<ImageVectorEntry>>()

    /**
     * Keys compare by theme and id.
     */
    data class ThemeKey(val theme: Resources.Theme, val id: Int) {
        override fun toString(): String = "Key(theme=$theme, id=$id)"
    }

    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
}
