/*
 * Holds the shared IdentityCastLambda and multiplyRow, which returns entry (row, column) of lhs ×
 * rhs for row-major 4×4 float arrays.
 */
package unnamed

object Mat4Utils {
    @JvmField
    val castLambda: IdentityCastLambda = IdentityCastLambda.instance

    @JvmStatic
    fun multiplyRow(lhs: FloatArray, row: Int, rhs: FloatArray, column: Int): Float =
        lhs[row * 4 + 0] * rhs[0 + column] + lhs[row * 4 + 1] * rhs[4 + column] + lhs[row * 4 + 2] * rhs[8 + column] + lhs[row * 4 + 3] * rhs[12 + column]
}
