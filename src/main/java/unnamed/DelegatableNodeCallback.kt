package unnamed

interface DelegatableNodeCallback : androidx.compose.ui.d.b {
    /**
     * Implementers get this call when the node is detached.
     */
    fun onDetach()
}
