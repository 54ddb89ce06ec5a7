package unnamed

/** A bonus's state as the server numbers it (status_id of bonuses/bonus_list). */
enum class BonusStatus(val id: Int) {
    /** Given to the player, waiting to be activated. */
    RECEIVED(1),

    /** Activated: its wagering (rollover) is running. */
    TO_ROLLOVER(2),
    COMPLETED(3),
    CANCELLED(4),
    EXPIRED(5),
    UNKNOWN(0);

    companion object {
        fun of(id: Int): BonusStatus = entries.find { it.id == id } ?: UNKNOWN
    }
}
