/*
 * Composable body that provides the given color as LocalContentColor and renders the content
 * through a remembered LabelContentBody, or skips its group when nothing changed.
 */
package unnamed

class LabelContentLambda(private val color: Long, private val content: ComposableLambda2) : (Composer2, Int) -> Unit {
    override operator fun invoke(composer: Composer2, changed: Int) {
        // A value of 2 in the low two bits of changed lets shouldRecompose allow a skip.
        if (composer.shouldRecompose(changed and 1, (changed and 3) != 2)) {
            CompositionRenderer.provide(
                LocalContentColor.provides(ColorDefaults.fromLong(color)),
                ComposableLambdas.rememberLambda(1867794295, LabelContentBody(content), composer),
                composer,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
