/*
 * Converts a Number to Int, either as is or negated and halved, and is shared through two
 * singleton instances.
 */
package unnamed

class IntConversionLambda(@JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (mode) {
            0 -> (t as Number).toInt()
            else -> -(t as Number).toInt() / 2
        }
    }

    companion object {
        @JvmField
        val TO_INT = IntConversionLambda(0)

        @JvmField
        val NEGATE_HALF = IntConversionLambda(1)
    }
}
