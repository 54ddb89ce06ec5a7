/*
 * Function object that returns 0f on every call.
 */
package unnamed

object ZeroFloatProvider : () -> Float {
    override fun invoke(): Float {
        return 0f
    }
}
