/*
 * Function object that always returns null where a Clock is expected.
 */
package unnamed

object NullSupplier : () -> Clock? {
    override fun invoke(): Clock? = null
}
