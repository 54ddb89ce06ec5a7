/*
 * Open CollectionUtils subclass that adds no members of its own.
 */
package unnamed

open class DefaultWrapper : CollectionUtils()
