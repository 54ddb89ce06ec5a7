/*
 * Gson-mapped holder for one amount read from the "Balance" JSON field, compared by that amount
 * alone.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Data transfer object for a poker balance response.
 */
class PokerBalanceResponseDto(
    @field:SerializedName("Balance")
    val balance: BigDecimal
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PokerBalanceResponseDto) {
            return false
        }
        // BigDecimal equality also compares scale, so 1.0 and 1.00 are unequal here.
        return this.balance == other.balance
    }

    override fun hashCode(): Int {
        return this.balance.hashCode()
    }

    override fun toString(): String {
        return "GGPokerBalanceResponseDto(balance=" + this.balance + ')'
    }
}
