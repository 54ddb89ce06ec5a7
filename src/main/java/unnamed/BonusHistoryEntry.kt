/*
 * Holds one bonus history record with value-based equality: equals and hashCode both use all six
 * properties, so entries with equal fields match in sets and maps, and toString prints every
 * field.
 */
package unnamed

import java.time.ZonedDateTime

class BonusHistoryEntry(
    val id: String,
    val title: String?,
    val date: ZonedDateTime?,
    val value: Measure,
    val status: BonusStatus,
    val bonusProduct: BonusProductRef
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusHistoryEntry) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (date != other.date) return false
        if (value != other.value) return false
        if (status != other.status) return false
        if (bonusProduct != other.bonusProduct) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null title or date hashes to 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + value.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + bonusProduct.hashCode()
        return result
    }

    override fun toString(): String {
        return "BonusHistoryEntry(id=$id, title=$title, date=$date, value=$value, status=$status, bonusProduct=$bonusProduct)"
    }
}
