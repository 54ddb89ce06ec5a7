package unnamed

/**
 * Which of the account settings' rows the player's account offers (AccountRepository.loadInfo);
 * as constructed with no arguments, every row but biometric login.
 */
data class AccountInfo(
    val biometricLoginAllowed: Boolean = false,
    val showAppSettings: Boolean = true,
    val showNotifications: Boolean = true,
    val showCommunications: Boolean = true,
    val showSelfExclusion: Boolean = true,
    val showCustomerCard: Boolean = true,
    val showPlayLimits: Boolean = true,
    val showDeleteAccount: Boolean = true,
)
