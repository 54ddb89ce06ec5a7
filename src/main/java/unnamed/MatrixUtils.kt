/*
 * Inverts a 4x4 float matrix given as 16 consecutive values, writing the inverse into to and
 * returning false when either array is shorter than 16 or the matrix is singular. It uses the
 * Laplace expansion by complementary 2x2 minors: six minors from the first eight values and six
 * from the last eight give the determinant and every cofactor. Because the same index order is
 * read and written, row-major and column-major input both work.
 */
package unnamed

object MatrixUtils {
    @JvmStatic
    fun invertMatrix(from: FloatArray, to: FloatArray): Boolean {
        // On either false return, to is left untouched.
        if (from.size < 16 || to.size < 16) {
            return false
        }
        val m1 = from[0];
        val m2 = from[1];
        val m3 = from[2];
        val m4 = from[3];
        val m5 = from[4];
        val m6 = from[5];
        val m7 = from[6];
        val m8 = from[7];
        val m9 = from[8];
        val m10 = from[9];
        val m11 = from[10];
        val m12 = from[11];
        val m13 = from[12];
        val m14 = from[13];
        val m15 = from[14];
        val m16 = from[15]

        // Compute 2x2 sub-determinants and the determinant
        val a1 = m1 * m6 - m2 * m5;
        val a2 = m1 * m7 - m3 * m5;
        val a3 = m1 * m8 - m4 * m5;
        val a4 = m2 * m7 - m3 * m6;
        val a5 = m2 * m8 - m4 * m6;
        val a6 = m3 * m8 - m4 * m7;
        val b1 = m9 * m14 - m10 * m13;
        val b2 = m9 * m15 - m11 * m13;
        val b3 = m9 * m16 - m12 * m13;
        val b4 = m10 * m15 - m11 * m14;
        val b5 = m10 * m16 - m12 * m14;
        val b6 = m11 * m16 - m12 * m15;

        val det = a1 * b6 - a2 * b5 + a3 * b4 + a4 * b3 - a5 * b2 + a6 * b1

        // Only an exact zero determinant is rejected; a nearly singular matrix still inverts, with
        // very large values.
        if (det == 0f) return false

        val invDet = 1.0f / det

        // Each entry is a cofactor scaled by 1/det; e.g. for the identity matrix a1, b6 and det
        // are 1 and every other minor is 0, so to[0] = m6 * b6 = 1 and the output equals the
        // input.
        to[0] = (m6 * b6 - m7 * b5 + m8 * b4) * invDet;
        to[1] = (-m2 * b6 + m3 * b5 - m4 * b4) * invDet;
        to[2] = (m14 * a6 - m15 * a5 + m16 * a4) * invDet;
        to[3] = (-m10 * a6 + m11 * a5 - m12 * a4) * invDet;
        to[4] = (-m5 * b6 + m7 * b3 - m8 * b2) * invDet;
        to[5] = (m1 * b6 - m3 * b3 + m4 * b2) * invDet;
        to[6] = (-m13 * a6 + m15 * a3 - m16 * a2) * invDet;
        to[7] = (m9 * a6 - m11 * a3 + m12 * a2) * invDet;
        to[8] = (m5 * b5 - m6 * b3 + m8 * b1) * invDet;
        to[9] = (-m1 * b5 + m2 * b3 - m4 * b1) * invDet;
        to[10] = (m13 * a5 - m14 * a3 + m16 * a1) * invDet;
        to[11] = (-m9 * a5 + m10 * a3 - m12 * a1) * invDet;
        to[12] = (-m5 * b4 + m6 * b2 - m7 * b1) * invDet;
        to[13] = (m1 * b4 - m2 * b2 + m3 * b1) * invDet;
        to[14] = (-m13 * a4 + m14 * a2 - m15 * a1) * invDet;
        to[15] = (m9 * a4 - m10 * a2 + m11 * a1) * invDet;

        return det != 0f
    }
}
