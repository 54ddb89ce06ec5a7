/*
 * Throws IllegalArgumentException, naming the given number, when the step is not valid.
 */
package unnamed

object RangeChecks {
    @JvmStatic
    fun checkStep(valid: Boolean, number: Number) {
        if (!valid) {
            val message: String = "Step must be positive, was: " + number + "."
            throw IllegalArgumentException(message)
        }
    }
}
