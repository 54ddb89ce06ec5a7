/*
 * Holds one shared default options value, a false BooleanValue.
 */
package unnamed

object DefaultOptions {

    @JvmField
    val DEFAULT_OPTIONS = BooleanValue(false)

}
