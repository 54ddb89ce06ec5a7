package unnamed

@Deprecated("Legacy modifier element")
interface LegacyModifierElement : androidx.compose.ui.d.b {
    /**
     * Resets this element's state.
     */
    fun onReset()
}
