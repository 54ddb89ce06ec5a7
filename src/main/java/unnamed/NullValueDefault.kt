/*
 * A shared no-argument function that always returns null.
 */
package unnamed

object NullValueDefault: Function0<Any?> {
    override fun invoke(): Any? = null
}
