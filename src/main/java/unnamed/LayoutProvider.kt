/*
 * Declares a layout step from constraints to a measure result and keeps shared default measuring
 * helpers.
 */
package unnamed

interface LayoutProvider {
    fun provide(constraints: LayoutConstraints): MeasureResult2

    object Defaults {
        /**
         * These four helpers are created once, when Defaults is first used, and are shared by
         * every caller.
         */
        val lineMeasurer: TextLayoutCache = TextLayoutCache()
        val wordMeasurer: ArcPathFactory = ArcPathFactory()
        val spanMeasurer: GlyphCache = GlyphCache()
        val charMeasurer: SelectionLayoutResolver = SelectionLayoutResolver()

        object LineWidthMeasurer : WidthProvider {
            override fun measure(state: TaxFormState, offset: Int): Long {
                return state.text.widthAt(offset)
            }
        }

        object TextWidthMeasurer : WidthProvider {
            override fun measure(state: TaxFormState, offset: Int): Long {
                // Finds the start and end of the line holding offset in the raw source text, and
                // packs both into one value with TextRanges.create.
                val text = state.text.input.source.text
                val lineStart = LineUtils.findLineStart(offset, text)
                val lineEnd = LineUtils.findLineEnd(offset, text)
                return TextRanges.create(lineStart, lineEnd)
            }
        }
    }
}
