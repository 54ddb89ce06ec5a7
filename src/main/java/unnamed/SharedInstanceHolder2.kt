/*
 * Holds one SharedResource, created when the object is first used.
 */
package unnamed

object SharedInstanceHolder2 {
    val sharedInstance: SharedResource = SharedResource()
}
