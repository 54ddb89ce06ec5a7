/*
 * Wraps a PaymentStateSource in its own module-internal type, exposed as delegate.
 */
package unnamed

internal class PaymentStateSourceHolder(val delegate: PaymentStateSource)
