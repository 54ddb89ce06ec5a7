/*
 * Converts a pixel float; the default conversion returns its input unchanged.
 */
package unnamed

interface FloatConverter {
    fun convertDefault(pixels: Float): Float = pixels
    fun convert(pixels: Float): Float
}
