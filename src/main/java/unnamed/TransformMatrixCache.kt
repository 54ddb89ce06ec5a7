/*
 * Caches a matrix that transform builds for a target, plus its inverse, and recomputes each one
 * lazily only after invalidate marks them dirty. Both dirty flags start false, so before the first
 * invalidate the getters return the initial arrays without computing. getInverseMatrixValues pulls
 * the matrix through getMatrixValues first, so the inverse is never built from stale values.
 */
package unnamed

import android.graphics.Matrix

class TransformMatrixCache<T>(
    @JvmField val transform: (T, Matrix) -> Unit
) {
    @JvmField
    val matrixValues: FloatArray = FloatArrays.create()
    @JvmField
    val inverseValues: FloatArray = FloatArrays.create()
    @JvmField
    var scratchMatrix: android.graphics.Matrix? = null
    @JvmField
    var matrixDirty: Boolean = false
    @JvmField
    var inverseDirty: Boolean = false
    /**
     * Starts true so the inverse counts as usable before any computation.
     */
    @JvmField
    var inverseValid: Boolean = true
    @JvmField
    var matrixValid: Boolean = true

    fun getMatrixValues(target: T): FloatArray {
        if (!matrixDirty) {
            return matrixValues
        }
        // One Matrix is created on first need and reused on every later recompute.
        val mat = scratchMatrix ?: Matrix().also { scratchMatrix = it }
        transform(target, mat)
        MatrixUtils.copyValues(mat, matrixValues)
        matrixDirty = false
        // Records whether the freshly copied values form the identity.
        matrixValid = MatrixChecks.isIdentity(matrixValues)
        return matrixValues
    }

    fun getInverseMatrixValues(target: T): FloatArray? {
        if (inverseDirty) {
            // If the matrix is singular, the inverse getter returns null until the next invalidate
            // and recompute.
            inverseValid = MatrixKt.invertInto(getMatrixValues(target), inverseValues)
            inverseDirty = false
        }
        return if (inverseValid) inverseValues else null
    }

    fun invalidate() {
        matrixDirty = true
        inverseDirty = true
    }
}
