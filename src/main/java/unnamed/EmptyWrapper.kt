/*
 * Open subclass of EmptyWrapper2 that adds no members of its own.
 */
package unnamed

open class EmptyWrapper : EmptyWrapper2()
