/*
 * Describes a bullet by its size, padding and draw style, while shape, brush and alpha are fixed
 * rather than stored.
 */
package unnamed

data class BulletStyle(
    val size: Long,
    val padding: Long,
    val drawStyle: SingletonBase
) : Style {
    /**
     * Folds in the fixed shape's hash, then size, padding and a fixed 1.0f alpha, then adds the
     * draw style's hash. Equals stays the generated data-class one over size, padding and
     * drawStyle.
     */
    override fun hashCode(): Int {
        val shapeHash = fk1.a.hashCode() * 31
        val combined = FloatHashing.combine(
            1.0f,
            LongHashing.combine(LongHashing.combine(shapeHash, 31, size), 961, padding),
            31
        )
        return drawStyle.hashCode() + combined
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Bullet(shape=")
        sb.append(fk1.a)
        sb.append(", ")
        sb.append("size=")
        sb.append(s2a.d(this.size))
        sb.append(", ")
        sb.append("padding=")
        sb.append(s2a.d(this.padding))
        sb.append(", ")
        sb.append("brush=")
        sb.append(null as Any?)
        sb.append(", ")
        sb.append("alpha=")
        sb.append(1.0f)
        sb.append(", ")
        sb.append("drawStyle=")
        sb.append(this.drawStyle)
        sb.append(')')
        return sb.toString()
    }
}
