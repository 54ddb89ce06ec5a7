/*
 * Reports width and height; dismissibility defaults to false unless overridden.
 */
package unnamed

interface Sizable {
        fun isDismissible(): Boolean = false
        val width: Float
        val height: Float
}
