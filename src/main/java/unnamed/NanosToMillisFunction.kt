/*
 * Converts nanosecond input to milliseconds by truncating division before calling callback, so
 * 1999999 ns becomes 1 ms.
 */
package unnamed

class NanosToMillisFunction(
    val callback: (Long) -> Any?
) : Function1<Any?, Any?> {

    override fun invoke(frameTimeNanos: Any?): Any? {
        val millis = (frameTimeNanos as Number).toLong() / 1000000L
        return callback(millis)
    }
}
