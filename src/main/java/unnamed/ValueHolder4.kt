/*
 * Holds one AccountRepository instance in a single read-only property.
 */
package unnamed

class ValueHolder4(val value: AccountRepository)
