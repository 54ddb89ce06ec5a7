package unnamed

/**
 * Wraps one AccountRepository; the holder adds no behaviour of its own.
 */
class NonNullDelegate(@JvmField val source: AccountRepository) {
    /** The repository under the name the play limits screen reads it. */
    val repository: AccountRepository get() = source
}
