package unnamed

/**
 * Adds attach, which hands the handler its FocusConfig.
 */
interface FocusPropertiesHandler : androidx.compose.ui.d.b {
    fun attach(focusProperties: FocusConfig)
}
