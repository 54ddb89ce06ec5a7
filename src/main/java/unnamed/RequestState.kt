/*
 * Holds mutable nullable slots for layout inputs, a value and a timestamp that starts at zero.
 */
package unnamed

class RequestState3 {
    var request: LayoutDirection? = null
    var config: Density2? = null
    var callback: FontLoaderFactory? = null
    var stateHolder: TextStyle? = null

    var value: Any? = null

    var timestampMillis = 0L
}
