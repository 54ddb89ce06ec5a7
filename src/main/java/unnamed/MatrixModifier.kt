package unnamed

import android.graphics.Matrix

/**
 * Single-method interface, so a lambda can be used wherever a MatrixModifier is expected.
 */
fun interface MatrixModifier {
    /**
     * Adjusts the provided [matrix].
     */
    fun transform(matrix: Matrix)
}
