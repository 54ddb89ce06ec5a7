/*
 * A null BigDecimal and any zero, at any scale such as 0.00, both count as none.
 */
package unnamed

import java.math.BigDecimal

object BigDecimalUtils {
    @JvmStatic
    fun isNullOrZero(value: BigDecimal?): Boolean = value == null || value.signum() == 0
}
