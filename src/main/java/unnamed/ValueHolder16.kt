/*
 * A plain holder for one AccountRepository reference, with no behaviour of its own.
 */
package unnamed

class ValueHolder16(val value: AccountRepository)
