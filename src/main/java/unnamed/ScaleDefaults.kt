/*
 * Holds one ProvidableLocal of Float built from DefaultScaleLambda, whose function returns 1.0f.
 */
package unnamed

object ScaleDefaults {
    val defaultScale = ProvidableLocal<Float>(DefaultScaleLambda)
}
