/*
 * Wraps a single BalanceSource as its params value.
 */
package unnamed

internal class Navigator3(
    val params: BalanceSource,
)
