/*
 * Maps the supplied value to full alpha at 1 or above, otherwise to 0.3.
 */
package unnamed

class DisabledAlphaProvider(val valueProvider: () -> Float) : () -> Float {
    override fun invoke(): Float {
        return if (valueProvider() >= 1f) 1f else 0.3f
    }
}
