/*
 * Holds a button's shape, colors for enabled and disabled states, and text style. minHeight and
 * contentPadding default to f73 wrapping NaN.
 */
package unnamed

data class StateButtonStyle(
    val backgroundShape: ButtonStyle,
    val enabledBackgroundColor: ep1,
    val disabledBackgroundColor: ep1,
    val borderColor: ep1,
    val enabledLabel: ep1,
    val disabledLabel: ep1,
    val allCaps: Boolean = false,
    val textStyle: p2a,
    val minHeight: f73 = f73(Float.NaN),
    val contentPadding: f73 = f73(Float.NaN)
)
