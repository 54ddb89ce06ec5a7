/*
 * Wraps a single PaymentStateSource, exposed through @JvmField as a plain field.
 */
package unnamed

internal class ProviderHolder(
    @JvmField val value: PaymentStateSource,
)
