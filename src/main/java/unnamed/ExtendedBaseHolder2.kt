/*
 * Open subclass of ExtendedBaseHolder adding no members, so others may extend it.
 */
package unnamed

open class ExtendedBaseHolder2 : ExtendedBaseHolder()
