/*
 * Single-method contract that decides whether two values of T are equal.
 */
package unnamed

abstract interface EqualityPredicate2<T : Any?> {
     abstract fun isEqual(first: T, second: T): Boolean
}
