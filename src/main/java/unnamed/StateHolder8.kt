package unnamed

/** Holds either a new [SecondaryDictionary] or the given [AccountRepository]. */
class StateHolder8 {
    /**
     * Set by exactly one constructor, so callers must check its type before using it.
     */
    val value: Any

    constructor() {
        value = SecondaryDictionary()
    }

    constructor(repository: AccountRepository) {
        value = repository
    }
}
