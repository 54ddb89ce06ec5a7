package unnamed

/**
 * Wraps one AccountRepository reference and has no behaviour of its own.
 */
class LimitsRepository(val value: AccountRepository) {
    /** The repository under the name the update-terms screen reads it. */
    val api: AccountRepository get() = value
}
