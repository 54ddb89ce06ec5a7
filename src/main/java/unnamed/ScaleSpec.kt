/*
 * Value object for a scale transition whose scale is fixed at 0.92. Equality, hashing and text all
 * cover the scale, the packed transform origin and the animation spec.
 */
package unnamed

/**
 * Scale transition settings: a fixed 0.92 scale, a transform origin and an animation spec.
 */
class ScaleSpec(
    val transformOrigin: Long,
    val animationSpec: SizedCachePolicy,
) {
    val scale = 0.92f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaleSpec) return false
        // The two scales are compared with compareTo, and the two origins are compared through
        // TransformOriginUtils.areEqual.
        return scale.compareTo(other.scale) == 0 &&
            TransformOriginUtils.areEqual(transformOrigin, other.transformOrigin) &&
            animationSpec == other.animationSpec
    }

    override fun hashCode(): Int {
        var result = scale.hashCode()
        // The hash uses the origin's raw Long, so it stays consistent with equals only while
        // areEqual matches equal Long values.
        result = 31 * result + transformOrigin.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String =
        "Scale(scale=$scale, transformOrigin=${TransformOriginUtils.describe(transformOrigin)}, animationSpec=$animationSpec)"
}
