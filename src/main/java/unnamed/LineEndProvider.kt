/*
 * Returns a line's end offset, read from the current layout on each call.
 */
package unnamed

private class LineEndProvider(
    private val state: TaxFormState,
    private val index: Int,
) : () -> Int {

    override fun invoke(): Int {
        return state.layoutResult
            .multiParagraph
            .getLineEnd(index)
    }
}
