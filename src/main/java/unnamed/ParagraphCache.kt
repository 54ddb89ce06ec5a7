/*
 * Holds the inputs for measuring a text and lazily builds MultiParagraphIntrinsics from them.
 * paragraph stays null until updateLayout runs, and it is rebuilt only when the layout direction
 * changes or its resolved fonts go stale, so callers invoke updateLayout before reading it.
 */
package unnamed

class ParagraphCache(
    val text: AnnotatedString,
    val textStyle: TextStyle,
    val softWrap: Boolean,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver,
    val placeholders: List<AnnotatedString.Range<Placeholder>>,
) {
    var paragraph: MultiParagraphIntrinsics? = null

    var layoutDirection: LayoutDirection? = null

    val maxLines = Int.MAX_VALUE

    val overflow = 1

    val minLines = 1

    // rebuilds the intrinsics when there are none yet, the direction changed or the fonts went stale
    fun updateLayout(layoutDirection: LayoutDirection) {
        var newParagraph: MultiParagraphIntrinsics? = paragraph
        if (newParagraph == null || layoutDirection != this.layoutDirection || newParagraph.hasStaleResolvedFonts) {
            this.layoutDirection = layoutDirection

            // The style is merged with the direction, which is why a direction change forces a
            // rebuild.
            val newTextStyle = mergeTextStyle(textStyle, layoutDirection)
            newParagraph = MultiParagraphIntrinsics(
                text,
                newTextStyle,
                placeholders,
                density,
                fontFamilyResolver,
            )
        }
        this.paragraph = newParagraph
    }
}
