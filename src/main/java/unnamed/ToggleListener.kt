package unnamed

/**
 * Receives visibility and enabled state as separate Boolean callbacks.
 */
interface ToggleListener {
    fun applyVisible(visible: Boolean)

    fun applyEnabled(enabled: Boolean)

    /** [applyEnabled] and [applyVisible] under the names the welcome screen calls. */
    fun setActive(active: Boolean) = applyEnabled(active)

    fun setVisible(visible: Boolean) = applyVisible(visible)
}
