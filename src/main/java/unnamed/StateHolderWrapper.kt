package unnamed

/**
 * Holds a single EventContainer.
 */
internal class StateHolderWrapper(
    val stateStore: EventContainer
)
