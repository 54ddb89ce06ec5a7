/*
 * Wraps a WithdrawalRepository so it can be passed as one object.
 */
package unnamed

class WrappedHolder(val wrapped: WithdrawalRepository)
