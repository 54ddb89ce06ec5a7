/*
 * Wraps a WithdrawalRepository, exposing it as delegate with no other behavior.
 */
package unnamed

class ValueHolder8(val delegate: WithdrawalRepository)
