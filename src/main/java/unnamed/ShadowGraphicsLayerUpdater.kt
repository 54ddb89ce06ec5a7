/*
 * Copies a shadow element onto a DensityScope: its elevation, converted from Dp to pixels with the
 * scope's density, then its shape, its clip flag and both shadow colours.
 */
package unnamed

import androidx.compose.ui.draw.ShadowGraphicsLayerElement

import kotlin.jvm.internal.Lambda

class ShadowGraphicsLayerUpdater(
    private val element: ShadowGraphicsLayerElement
) : Lambda<Unit>(1),  Function1<DensityScope, Unit> {
    override fun invoke(scope: DensityScope)
    {
        scope.setShadowElevation(scope.toPx(element.elevation))
        scope.setShape(element.shape)
        scope.setClip(element.clip)
        scope.setAmbientShadowColor(element.ambientColor)
        scope.setSpotShadowColor(element.spotColor)
    }
}
