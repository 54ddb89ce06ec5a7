/*
 * Carries a single AccountRepository reference as an immutable value.
 */
package unnamed

class ValueHolder3(val value: AccountRepository)
