/*
 * Wraps a PaymentStateSource that only code in the same module can construct or read.
 */
package unnamed

class StateHolder4 internal constructor(
    internal val delegate: PaymentStateSource,
)
