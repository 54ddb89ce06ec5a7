/*
 * Holds composition-local keys with defaults; minContentHeight defaults to Dimension(48f).
 */
package unnamed


public object PopupDefaults {
    private val minTouchSize = CompositionLocalKey {true}

    val minContentHeight = CompositionLocalKey { Dimension(48f) }
}
