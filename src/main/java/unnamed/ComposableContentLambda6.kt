/*
 * Runs content with the bonus holder when the composer decides, from the low change bits, that
 * this call must execute; otherwise it skips to the end of the group.
 */
package unnamed

class ComposableContentLambda6(
    val content: ContentLambda,
    val bonus: BonusHolder
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            content.invoke(bonus, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
