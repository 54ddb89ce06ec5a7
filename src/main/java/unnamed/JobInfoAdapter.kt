package unnamed

/** The job form's address suggestions list. */
class JobInfoAdapter {
    /** A row of the list: the lookup in progress, or one address the lookup found. */
    sealed interface Item {
        data object Placeholder : Item
        data class Entry(val suggestion: CardItem) : Item
    }
}
