/*
 * Holds one SharedState created with the object and exposed as a static field.
 */
package unnamed

object SharedInstances {
	@JvmField
	val instance = SharedState()
}
