/*
 * Fills matrixValues, a 16-float Compose matrix, with the transform from a view's local
 * coordinates to window coordinates: the on-screen transform, then the root view's
 * window-minus-screen offset. The matrix and position fields are reused on every call, so calls on
 * one instance must not overlap.
 */
package unnamed

import android.graphics.Matrix
import android.view.View
import androidx.compose.ui.graphics.setFrom

class ViewMatrixMapper {

    val matrix = Matrix()
    val position = IntArray(2)

    fun mapToGlobal(view: View, matrixValues: FloatArray) {
        matrix.reset()
        view.transformMatrixToGlobal(matrix)

        var parent = view.parent
        var rootView = view
        while (parent is View) {
            rootView = parent
            parent =
                parent.parent
        }

        // The screen offset is read out of position into locals before getLocationInWindow
        // overwrites it.
        rootView.getLocationOnScreen(this.position)
        val screenLeft = position[0]
        val screenTop = position[1]
        rootView.getLocationInWindow(this.position)
        // E.g. root at (0, 80) on screen and (0, 0) in its window adds (0, -80), turning screen
        // coordinates into window ones.
        matrix.postTranslate(
            (position[0] - screenLeft).toFloat(),
            (position[1] - screenTop).toFloat(),
        )

        androidx.compose.ui.graphics.Matrix(matrixValues).setFrom(matrix)
    }
}
