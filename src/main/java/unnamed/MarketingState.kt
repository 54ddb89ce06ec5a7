package unnamed

/**
 * The player's marketing switches as the change-marketing screen holds them, loaded from v2
 * profile/communication_preferences: [isAllowedMarketing] e-mail, [isEffortSeen] SMS,
 * [isDividerSeen] push, [essentialAllowRule] phone calls, [isImportantSeen] promotions and
 * [isEssentialSeen] news.
 */
data class MarketingState(
    val isAllowedMarketing: Boolean,
    val isEffortSeen: Boolean,
    val isDividerSeen: Boolean,
    val essentialAllowRule: AllowRule?,
    val isImportantSeen: Boolean,
    val isEssentialSeen: Boolean,
) {
    /** The switches can be changed: the account gave its preferences (the phone rule is there). */
    val canToggle: Boolean get() = essentialAllowRule != null

    /** One switch that may be missing from the player's preferences. */
    data class AllowRule(val isEnabled: Boolean)
}

/** The changed marketing switches the screen hands on when it pauses (fields as [MarketingState]); null leaves one as it is. */
data class MarketingUiState(
    val isSwitchMarketingEnabled: Boolean?,
    val isEssentialEnabled: Boolean,
    val isDividerSeen: Boolean?,
    val isEffortSeen: Boolean?,
    val isImportantSeen: Boolean,
    val isEssentialSeen: Boolean?,
)
