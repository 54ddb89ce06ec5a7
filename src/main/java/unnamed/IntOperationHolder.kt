/*
 * Abstract base holding a function from two Int values to an Int.
 */
package unnamed

abstract class IntOperationHolder(val operation: (Int, Int) -> Int)
