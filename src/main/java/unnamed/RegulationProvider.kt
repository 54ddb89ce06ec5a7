package unnamed

/**
 * Checks the limits the player typed on the play limits screen (its limitMapper): each gets the
 * status [AmountStatusMapper] gives it against the other periods of its section.
 */
class RegulationProvider {
    fun updateListStatus(limits: List<ResponsibleGamingLimit>): List<ResponsibleGamingLimit> =
        AmountStatusMapper.computeStatuses(limits, emptyMap())
}
