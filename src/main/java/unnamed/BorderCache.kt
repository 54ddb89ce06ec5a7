/*
 * Mutable data holder of four nullable fields, each null until assigned.
 */
package unnamed

data class BorderCache(
    var imageBitmap: PrimaryDictionary? = null,
    var canvas: SecondaryDictionary? = null,
    var canvasDrawScope: FallbackDictionary? = null,
    var borderPath: PathNode? = null
)
