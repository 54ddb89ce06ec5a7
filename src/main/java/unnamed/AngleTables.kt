/*
 * Holds one shared 91-slot float array, all zeros when created.
 */
package unnamed

object AngleTables {
    @JvmField
    val angleTable: FloatArray = FloatArray(91)
}
