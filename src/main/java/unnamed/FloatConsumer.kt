/*
 * Functional interface taking one Float, so a lambda can be passed wherever it is expected.
 */
package unnamed

fun interface FloatConsumer {
    fun onValue(value: Float)
}
