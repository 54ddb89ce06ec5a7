package unnamed

/** Whether the player already has a PIN for the quick login (LoginViewModel2; [ForcedTermsChecker] reads it). */
interface PinSettings {
    fun hasPin(): Boolean
}
