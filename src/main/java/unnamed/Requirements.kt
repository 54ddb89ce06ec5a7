package unnamed

/**
 * Requirement states: unmet with a button flag, fulfilled, or pending.
 */
sealed class Requirements {

    data class UnfulfilledRequirements(val showExtraButton: Boolean) : Requirements()

    object Fulfilled : Requirements()
    object Pending : Requirements()
}
