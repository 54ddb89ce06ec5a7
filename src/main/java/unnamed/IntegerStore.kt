/*
 * Abstract BaseHolder fixed to Int, left for subclasses to complete.
 */
package unnamed

abstract class IntegerStore : BaseHolder<Int>()
