/*
 * Copies a Compose path into an Android Outline when it wraps a native path, and otherwise reports
 * an error without touching the outline.
 */
package unnamed

import android.graphics.Outline

object OutlineHelper {
    @JvmStatic
    fun setOutlinePath(outline: Outline, composePath: Path) {
        if (composePath is AndroidPath) {
            outline.setPath(composePath.internalPath)
        } else {
            ErrorReporter.report("Unable to obtain android.graphics.Path")
        }
    }
}
