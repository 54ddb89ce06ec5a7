/*
 * Builds a ParagraphLayout by wrapping text, style, span styles and an empty list in
 * ParagraphMetrics, then passing maxLines, the constant 1 and the constraints.
 */
package unnamed

internal object ParagraphFactory {

    fun createParagraph(
        text: String,
        style: TextStyleSpec,
        constraints: Long,
        density: ScreenDensity,
        fontFamilyResolver: FontResolver.FontLoaderFactory,
        spanStyles: List<Any?> = emptyList(),
        maxLines: Int
    ): ParagraphLayout = ParagraphLayout(
        ParagraphMetrics(
            text,
            style,
            spanStyles,
            emptyList(),
            fontFamilyResolver,
            density
        ), maxLines, 1, constraints
    )
}
