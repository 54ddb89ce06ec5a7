/*
 * Singleton function that returns 0f on every call.
 */
package unnamed

object ZeroFloatProvider3 : () -> Float {
    override fun invoke(): Float = 0f
}
