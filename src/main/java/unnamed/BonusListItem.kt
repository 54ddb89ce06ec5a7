package unnamed

/** A row of the bonus management list: the active bonuses, a history header, then the past ones. */
sealed class BonusListItem {
    abstract val id: String

    data class BonusItem(override val id: String, val bonus: Bonus) : BonusListItem()

    /** Shown instead of the active bonuses when there are none. */
    data class ActiveEmpty(override val id: String) : BonusListItem()

    /** Shown instead of the past bonuses when there are none. */
    data class InactiveEmpty(override val id: String) : BonusListItem()

    data class Header(override val id: String) : BonusListItem()
}
