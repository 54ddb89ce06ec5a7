/*
 * Places drawScope at the origin, using a z-index read from contentSize's zIndexState on every
 * invocation, so each placement uses the latest value.
 */
package unnamed

class CanvasDrawLambda2(@JvmField val drawScope: DrawScope2, @JvmField val contentSize: SizeProvider) : (DrawScope2.PlacementScope) -> Unit {
   override operator fun invoke(placementScope: DrawScope2.PlacementScope) {
      val zIndex: Float = this.contentSize.zIndexState.floatValue();
      placementScope.place(drawScope, 0, 0, zIndex);
   }
}
