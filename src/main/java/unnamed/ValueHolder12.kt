/*
 * Wraps one nullable value of any type in a read-only property.
 */
package unnamed

class ValueHolder12(val value: Any?)
