/*
 * Abstract base that fixes BaseHolder's type parameter to String for subclasses.
 */
package unnamed

abstract class StringValueBase : BaseHolder<String>()
