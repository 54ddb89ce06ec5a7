/*
 * Resets a renderable's selection by assigning Default to state.value.
 */
package unnamed

fun BaseRenderable.selectDefault() {
    state.value = BaseRenderable.SelectionState.Default
}
