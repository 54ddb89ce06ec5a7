package unnamed

/**
 * What the account settings show beside the menu: the quick-login switches, which rows the
 * player's account offers, and the biometric row.
 */
data class SettingsUiState(
    val quickLoginAvailable: Boolean,
    val quickLoginEnabled: Boolean,
    val appSettingsAvailable: Boolean,
    val twoFactorEnabled: Boolean,
    val notificationSettingsAvailable: Boolean,
    val pushNotificationsEnabled: Boolean,
    val communicationsAvailable: Boolean,
    val marketingEnabled: Boolean,
    val selfExclusionAvailable: Boolean,
    val customerCardAvailable: Boolean,
    val biometric: BiometricUiState,
    val playLimitsAvailable: Boolean,
    val appSettingsVisible: Boolean,
    val deleteAccountAvailable: Boolean,
    val newsletterEnabled: Boolean,
    val twoFactorAvailable: Boolean,
    val emailEnabled: Boolean = false,
    val smsEnabled: Boolean = false,
    /** Whether the player has a PIN to change. */
    val pinStored: Boolean = false,
)

/** The biometric login row: whether the account allows it, whether the device can do it, and locked when it can't. */
data class BiometricUiState(val allowed: Boolean, val available: Boolean, val locked: Boolean)
