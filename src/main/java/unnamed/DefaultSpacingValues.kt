/*
 * Shared defaults: a spacing spec made of two equal packed units, and a packed default size.
 */
package unnamed

object DefaultSpacingValues {
    val defaultSpacing = SpacingSpec(
        packUnit(8589934592L, 0.25F),
        packUnit(8589934592L, 0.25F),
        SharedInstance
    )

    val defaultSize = packUnit(8589934592L, 1.0F)
}
