/*
 * Ignores the Scope and casts the holder's current store state to ScreenState.
 */
package unnamed

val StateSelector: (Scope, StateHolder) -> ScreenState = { _, holder ->
    holder.store.state.value as ScreenState
}
