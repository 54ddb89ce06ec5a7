/*
 * Gives any implementer an integer width and height.
 */
package unnamed

interface Sized {
    val width: Int
    val height: Int
}
