/*
 * Wraps a PaymentStateSource in a holder visible only within its module.
 */
package unnamed

internal class DelegateHolder5(val delegate: PaymentStateSource)
