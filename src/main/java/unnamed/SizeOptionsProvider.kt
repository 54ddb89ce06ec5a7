/*
 * Supplies defaults for implementers: one UNDEFINED category with sizes 10 to 200, and every flag
 * false except visibility.
 */
package unnamed

import java.math.BigDecimal

interface SizeOptionsProvider {

    val categorizedOptions: Map<String, List<Int>>
        get() = mapOf("UNDEFINED" to listOf(10, 25, 50, 100, 200))

    val isCompact: Boolean
        get() = false

    fun isExpanded(): Boolean = false

    fun isEnabledByDefault(): Boolean = false

    fun isSelectable(): Boolean = false

    fun isVisible(): Boolean = true

    companion object {
        fun warmUp() {
            // Reading BigDecimal.ONE forces BigDecimal's class to be initialized; the result is
            // discarded.
            BigDecimal.ONE.javaClass
        }
    }
}
