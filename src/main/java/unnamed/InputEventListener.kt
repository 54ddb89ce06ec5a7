/*
 * A modifier element that receives a positioned layout through dispatch.
 */
package unnamed

interface InputEventListener : androidx.compose.ui.Modifier.Element {

    fun dispatch(layout: PositionedLayout)
}
