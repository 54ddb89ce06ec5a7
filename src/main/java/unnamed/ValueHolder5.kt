/*
 * Declares a mutable box holding a single nullable value of any type.
 */
package unnamed

class ValueHolder5(var value: Any?)
