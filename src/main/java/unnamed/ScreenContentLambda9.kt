/*
 * Composable body that keeps a remembered selection state and renders ScreenScaffold with two
 * remembered content lambdas. One gets the selection and tabs, the other the title, icon, tabs and
 * selection, so both share the same selection.
 */
package unnamed

class ScreenContentLambda9(
    val titleRes: String,
    val iconRes: String,
    val tabs: Array<Any?>,
) : (UiComposer, Int) -> Unit {

    override fun invoke(composer: UiComposer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            var remembered = composer.rememberedValue()
            // The selection object is made once, on the first composition, and reused afterwards
            // so that it survives recomposition.
            if (remembered === UiComposer.Companion.Empty) {
                remembered = NullaryLambda(0)
                composer.updateRememberedValue(remembered)
            }
            val selected = remembered as IntState
            ScreenScaffold.render(
                null,
                null,
                null,
                null,
                null,
                ComposableLambdas.remember(958604965, KeyedEffectContent(selected, tabs), composer),
                0,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                ComposableLambdas.remember(57310875, ScreenDetailContent(titleRes, iconRes, tabs, selected), composer),
                composer,
                196608
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
