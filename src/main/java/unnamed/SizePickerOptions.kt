package unnamed

/**
 * Options the change-marketing and account settings view models are handed (declared nowhere;
 * written from their callers).
 */
class SizePickerOptions {
    /** Whether the account settings show their progress before anything loads: they don't. */
    fun isEnabled(): Boolean = false
}
