/*
 * Keeps a Filters state that starts with all three fields null. Each handled Filters event is
 * passed to updateState with null as the first argument.
 */
package unnamed

public class SharedStateHolder : ScreenHandler<Filters> {
    @JvmField
    val stateFlow: StateStore = StateStores.of(Filters(null, null, null))

    override fun getModel(): StateStore = stateFlow

    override fun handleEvent(intent: Filters) {
        stateFlow.updateState(null, intent)
    }
}
