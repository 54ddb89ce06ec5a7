/*
 * Function object that re-runs ContentRenderer.render with its captured seed, modifier and content
 * plus the state it is given.
 */
package unnamed

private class ContentRecomposeLambda(
    private val seed: Long,
    private val modifier: TextStyle,
    private val content: (ViewStateHost, Int) -> Unit,
    private val flags: Int,
) : Function2<ViewStateHost, Int, Unit> {
    // Re-renders the content with the original flags, marked as forced.
    override fun invoke(
        state: ViewStateHost, changed: Int
    ) {
        // Setting the lowest bit turns flags 6 into 7, while odd flags stay unchanged.
        ContentRenderer.render(
            seed,
            modifier,
            content,
            state,
            onClick(flags or 0b1)
        )
    }
}
