/*
 * Wraps a single EventContainer, exposed as stateStore, with no further behavior.
 */
package unnamed

class StateHolderWrapper(
    val stateStore: EventContainer
)
