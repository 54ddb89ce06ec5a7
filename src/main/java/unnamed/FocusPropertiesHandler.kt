/*
 * Modifier element that receives a FocusConfig through attach.
 */
package unnamed

interface FocusPropertiesHandler : androidx.compose.ui.Modifier.Element {
    fun attach(focusProperties: FocusConfig)
}
