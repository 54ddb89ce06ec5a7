/*
 * Open AdapterBase subclass that adds no members of its own.
 */
package unnamed

open class EmptyAdapter : AdapterBase()
