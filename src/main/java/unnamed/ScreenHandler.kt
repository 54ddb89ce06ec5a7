/*
 * Contract for a component that exposes a screen model and accepts UI events.
 */
package unnamed

interface ScreenHandler {
    val model: ScreenModel

    fun handleEvent(event: UiEvent)
}
