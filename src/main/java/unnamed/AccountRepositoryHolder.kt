package unnamed

/**
 * Wraps an AccountRepository so it can be passed around as its own type; it only carries the
 * repository (also under the name [source]) and adds no behaviour of its own.
 */
class AccountRepositoryHolder(val delegate: AccountRepository) {
    val source: AccountRepository get() = delegate
}
