/*
 * Places every early layer and then every other layer in the given placement scope, passing
 * isReverse to each.
 */
package unnamed

class LayerApplier(
    val earlyLayers: ArrayList<PlaceableLayer>,
    val layers: List<PlaceableLayer>,
    val isReverse: Boolean,
) : (LayoutItem.PlacementScope) -> Unit {
    override fun invoke(scope: LayoutItem.PlacementScope) {
        earlyLayers.forEach { layer -> layer.place(scope, isReverse) }
        layers.forEach { layer -> layer.place(scope, isReverse) }
    }
}
