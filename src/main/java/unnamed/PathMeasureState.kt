/*
 * Holds two values from StateUtilsKt.createDefault and an AndroidPathMeasure over a new platform
 * PathMeasure.
 */
package unnamed

import android.graphics.PathMeasure
import androidx.compose.ui.graphics.AndroidPathMeasure

internal class PathMeasureState {
    val path = StateUtilsKt.createDefault()
    val pathMeasure: AndroidPathMeasure =
        AndroidPathMeasure(PathMeasure())
    val pathSnapshot = StateUtilsKt.createDefault()
}
