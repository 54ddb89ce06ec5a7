/*
 * Wraps a RouterHelper built from the given provider and forwards show calls to it; every panel
 * and slot field is fixed at NONE.
 */
package unnamed

class CallProvider(
    provider: ScreenRouterProvider
) {
    @JvmField
    val router = RouterHelper(provider)

    @JvmField
    val mode: PanelMode = PanelMode.NONE
    @JvmField
    val panelHider: SlotHider = SlotHider.NONE
    @JvmField
    val canvasDrawer: CanvasDrawer = CanvasDrawer.NONE
    @JvmField
    val slot1: SlotDefault = SlotDefault.NONE
    @JvmField
    val slot2: SlotCallback = SlotCallback.NONE
    @JvmField
    val slot3: SlotListener = SlotListener.NONE
    @JvmField
    val slot4: SlotHandler = SlotHandler.NONE

    /**
     * Forwards its three arguments unchanged to RouterHelper.
     */
    fun <T : ScreenState> show(target: T, block: T.() -> Unit, onDone: () -> Unit) {
        router.show(target, block, onDone)
    }
}
