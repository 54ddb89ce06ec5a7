package unnamed

/** The account settings the 2FA, OTP and account settings screens read and change. */
class SettingsRepository
