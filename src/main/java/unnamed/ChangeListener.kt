package unnamed

/**
 * Receives each new Boolean value as it changes.
 */
interface ChangeListener {
    fun onValueChanged(value: Boolean)
}
