/*
 * An empty open class with no members that other types may extend.
 */
package unnamed

open class Placeholder
