/*
 * Exposes ItemEvents.handle as one shared, single-argument function object.
 */
package unnamed

object ItemEventAction : Function1<r19, Unit> {
    override operator fun invoke(drawScope: r19) {
        ItemEvents.handle(drawScope)
    }
}
