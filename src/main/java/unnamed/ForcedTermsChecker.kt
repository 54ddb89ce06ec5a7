package unnamed

/**
 * Whether the player already has a PIN for the quick login, as the PIN screen keeps it (the
 * update-terms screen then closes instead of offering to create one).
 */
class ForcedTermsChecker(private val pins: VerificationRepository) : PinSettings {
    fun isForced(): Boolean = pins.hasPin()

    override fun hasPin(): Boolean = isForced()
}
