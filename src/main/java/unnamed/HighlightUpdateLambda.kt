/*
 * Builds a clip shape for one annotated range of laid-out text and applies it to the density
 * scope. A path is made only when the owner passes the selected-state check, a layout result
 * exists and the range resolves to offsets. Otherwise nothing is applied.
 */
package unnamed

class HighlightUpdateLambda(private val owner: ListenerRegistry2, private val range: AnnotatedText.Range<Event>) :
    (DensityScope) -> Unit {
    override fun invoke(density: DensityScope) {
        val highlightPath: GraphicsPath?
        if (SelectedStateCheck(owner).invoke()) {
            val layoutResult = owner.layoutState.value;
            if (layoutResult != null) {
                val paragraphs = layoutResult.multiParagraph;
                val offsetsForRange = ListenerRegistry2.resolveRange(range, layoutResult);
                if (offsetsForRange != null) {
                    highlightPath = layoutResult.getPathForRange(offsetsForRange.start, offsetsForRange.end);
                    var startBox = layoutResult.getBoundingBox(offsetsForRange.start);
                    // The end offset is exclusive, so end - 1 is the last character the range
                    // covers.
                    var endBox = layoutResult.getBoundingBox(offsetsForRange.end - 1);
                    // On a single line, left is the smaller of the two box lefts. For example,
                    // lefts of 40 and 12 give 12, and the path then shifts by (-12, -top). A range
                    // spanning lines uses 0, so only the vertical offset is removed.
                    var left = if (paragraphs.getLineForOffset(offsetsForRange.start) == paragraphs.getLineForOffset(offsetsForRange.end - 1)) {
                        Math.min(endBox.left, startBox.left);
                    } else {
                        0.0f;
                    };
                    // (left, top) packed into one long and negated, so the path moves back to the origin
                    highlightPath.translate(
                        ((startBox.top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)) xor -0x7fffffff80000000L
                    );
                } else {
                    highlightPath = null;
                }
            } else {
                highlightPath = null;
            }
        } else {
            highlightPath = null;
        }

        // Shape and clip are set only for a real path, so a failed check leaves the scope
        // untouched.
        if (highlightPath != null) {
            density.applyShape(PathShape(highlightPath));
            density.applyClip(true);
        }
    }
}
