package unnamed

/**
 * Whether the player already has a PIN for the quick login (the update-terms screen then closes
 * instead of offering to create one).
 */
class ForcedTermsChecker(private val store: ConfigStore) : PinSettings {
    fun isForced(): Boolean = store.pinLogin != null

    override fun hasPin(): Boolean = isForced()
}
