package unnamed

class ParagraphLayoutCache(
    var text: String,
    var style: TextStyle,
    var fontFamilyResolver: FontResolver.FontLoaderFactory,
    var overflow: Int,
    var softWrap: Boolean,
    var minLines: Int,
    var maxLines: Int,
) {

    /**
     * Density value used to build the paragraph.
     */
    var density: Density2? = null

    /**
     * Cached TextLayout, dropped by [clear].
     */
    var textLayout: TextLayout? = null

    var dirty = false

    /**
     * Line constraints, rebuilt by [computeLayoutWidth].
     */
    var paragraphIntrinsics: TextLineConstraints? = null

    /**
     * Intrinsics tied to the [text], [style], [fontFamilyResolver], and [density].
     */
    var paragraph: Sizable? = null

    /**
     * Layout direction that paragraph currently uses.
     */
    var layoutDirection: LayoutDirection? = null

    /**
     * Density value that paragraph currently uses. Do not update directly but use [updateDensity] to
     * invalidate layout if density is changed.
     */
    var lastDensity = InlineDensity.Unspecified

    var lastSize = 0L

    var constraints = ConstraintsFactory.create(0, 0, 0, 0)

    // cached result of computeHeight, keyed by the max width
    var cachedMaxWidth = -1
    var cachedHeight = -1

    fun computeLayoutWidth(
        cache: ParagraphLayoutCache,
        constraints: Long,
        layoutDirection: LayoutDirection,
    ): Long {
        // Passes the previous intrinsics in and stores the result, so later calls can reuse them.
        // density must already be set through updateDensity.
        val r = TextLineConstraints.Factory.obtain(
            cache.paragraphIntrinsics,
            layoutDirection,
            cache.style,
            cache.density!!,
            cache.fontFamilyResolver
        ).also { cache.paragraphIntrinsics = it }.constraintsForLines(cache.minLines, constraints)
        return r
    }

    fun computeHeight(
        maxWidth: Int,
        layoutDirection: LayoutDirection,
    ): Int {
        // reuse the height cached for the same width
        if (maxWidth == cachedMaxWidth && maxWidth != -1) return cachedHeight

        // Height is unbounded (up to Int.MAX_VALUE), so the text is measured at its full height
        // for this width.
        var constraints = ConstraintsFactory.fromBounds(0, maxWidth, 0, Int.MAX_VALUE)
        // Only layouts with minLines above 1 get their constraints raised to that many lines.
        if (minLines > 1) {
            constraints = computeLayoutWidth(this, constraints, layoutDirection)
        }

        val paragraphIntrinsics = getParagraph(layoutDirection)

        val outerWithConstraints =
            TextLayout(
                /* paragraphIntrinsics */ paragraphIntrinsics as ParagraphIntrinsics,
                /* maxLines */ when {
                    (!softWrap && (overflow == 2 || overflow == 4 ||
                            overflow == 5)) || maxLines < 1 -> 1

                    else -> maxLines
                },
                /* ellipsis */ overflow,
                /* constraints */ constraints.resolveConstrainedSize(
                    softWrap,
                    overflow,
                    paragraphIntrinsics.width
                )
            ).height.ceilToInt().let {
                // The rounded-up height (20.3 becomes 21) is never returned below the constraints'
                // minimum height.
                val minHeight = Constraints.minHeight(constraints)
                if (it < minHeight) minHeight else it
            }
        cachedMaxWidth = maxWidth
        val height = outerWithConstraints
        cachedHeight = height

        return height
    }

    /**
     * density, lastDensity and paragraphIntrinsics survive this reset.
     */
    fun clear() {
        textLayout = null
        paragraph = null
        layoutDirection = null
        cachedMaxWidth = -1
        cachedHeight = -1
        constraints = ConstraintsFactory.create(0, 0, 0, 0)
        lastSize = 0
        dirty = false
    }

    /**
     * (Re)Set the density value. You can avoid unnecessary invalidation of the layout if new
     * density value is same with old one. Invalidate layout otherwise.
     *
     * @param density new density
     */
    fun updateDensity(density: Density2?) {
        val current = this.density
        val currentDensity = density?.let {
            InlineDensity.pack(it.density, it.fontScale)
        } ?: InlineDensity.Unspecified

        // Setting a density for the first time keeps the cache. A later null or a changed packed
        // value clears it.
        when {
            current == null -> {
                this.density = density
                lastDensity = currentDensity
            }

            // The new values are stored before clear(), which leaves them untouched. An equal
            // packed value keeps every cache.
            density == null || lastDensity != currentDensity -> {
                this.density = density
                lastDensity = currentDensity
                // we have to clear cache value because there is a density change, below line will
                // reset member variables and caches.
                clear()
            }
        }
    }

    fun getParagraph(
        layoutDirection: LayoutDirection,
    ): Sizable {
        // Rebuilt when the paragraph is missing or dismissible, or when the layout direction has
        // changed.
        if (paragraph == null || layoutDirection != this.layoutDirection || paragraph!!.isDismissible) {
            val localLayoutDirection = layoutDirection
            this.layoutDirection = localLayoutDirection

            val resolvedStyle = ViewAndStyleUtils.mergeTextStyle(style, layoutDirection)
            // Throws if no density has been set.
            val d = this.density!!
            val p = ParagraphIntrinsics(
                /* text = */ text,
                /* style = */ resolvedStyle,
                /* annotations = */ emptyList(),
                /* placeholders = */ emptyList(),
                /* fontFamilyResolver = */ fontFamilyResolver,
                /* density = */ d
            )

            this.paragraph = p
        }
        return paragraph!!
    }

    override fun toString(): String {
        // the packed density holds the density in the high 32 bits and the font scale in the low 32 bits
        return "ParagraphLayoutCache(" +
                "paragraph=${if (textLayout != null) "<paragraph>" else "null"}, " +
                "lastDensity=InlineDensity(density=${Float.fromBits((lastDensity shr 32).toInt())}, " +
                "fontScale=${Float.fromBits((lastDensity and 0xFFFFFFFFL).toInt())})" +
                ")"
    }
}
