/*
 * Compose Density whose pixel density and font scale are given at construction.
 */
package unnamed

import androidx.compose.ui.unit.Density

data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density
