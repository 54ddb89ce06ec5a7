/*
 * Converts its argument to Long and drops the result; null or non-Number input throws.
 */
package unnamed

object IgnoreLongCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as Number).toLong()
    }
}
