/*
 * A NodeLifecycle that can also suspend to fetch a result for a RequestSpec.
 */
package unnamed

interface RequestHandler : NodeLifecycle {

    suspend fun fetch(pointerEvent: LayoutOwner, request: RequestSpec): Any?

}
