package unnamed

import java.math.BigDecimal

/** The amount typed into an amount field; null when the field is empty. */
data class AmountInputState(private val value: BigDecimal?) {
    fun amount(): BigDecimal? = value

    companion object {
        val Empty = AmountInputState(null)
    }
}
