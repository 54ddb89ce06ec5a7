/*
 * Function object that wraps its fixed orientation in a new OrientationHolder on each call.
 */
package unnamed

class OrientationHolderFactory(val orientation: Orientation) : () -> Any {
    override fun invoke(): Any = OrientationHolder(orientation)
}
