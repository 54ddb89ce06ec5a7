package unnamed

/** The product a bonus is for, as the server numbers it (product.id of bonuses/bonus_list). */
enum class BonusProductRef(val id: Long) {
    CASINO(1),
    SPORT(2),

    /** Free spins: the bonus is a number of spins, not an amount. */
    FREE_SPIN(9),
    UNKNOWN(0);

    companion object {
        fun of(id: Long?): BonusProductRef = entries.find { it.id == id } ?: UNKNOWN
    }
}
