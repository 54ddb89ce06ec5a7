/*
 * Three button styles by size. The no-argument constructor uses rounded(4F) for small and medium
 * and rounded(0F) for large.
 */
package unnamed

data class ShapeSet(
    val small: ButtonStyle,
    val medium: ButtonStyle,
    val large: ButtonStyle
) {
    constructor() : this(ShapeFactory.rounded(4F), ShapeFactory.rounded(4F), ShapeFactory.rounded(0F))

    override fun toString(): String = "Shapes(small=$small, medium=$medium, large=$large)"
}
