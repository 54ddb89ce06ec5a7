/*
 * Creates a Modifier.Node, with attach and detach hooks that default to doing nothing.
 */
package unnamed

interface NodeLifecycle {
    fun createNode(): androidx.compose.ui.Modifier.Node

    fun onAttach() {}

    fun onDetach() {}
}
