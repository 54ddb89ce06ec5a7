/*
 * Builds a new SheetStateController from the captured scope, state and predicate on each
 * invocation.
 */
package unnamed

internal class DeferredFilterFactory(
  private val scope: Density2,
  private val state: ItemState,
  private val predicate: (ItemState) -> Boolean
) : () -> SheetStateController {
  override fun invoke(): SheetStateController = SheetStateController(scope, state, predicate)
}
