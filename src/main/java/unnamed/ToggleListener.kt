package unnamed

/**
 * Receives visibility and enabled state as separate Boolean callbacks.
 */
interface ToggleListener {
    fun applyVisible(visible: Boolean)

    fun applyEnabled(enabled: Boolean)
}
