/*
 * Wraps renderContent as a composable function value that stores its arguments and passes them on
 * each time it is invoked.
 */
package unnamed

class ContentLambda11(
    val setCurrentState: Int,
    val applyBackgroundColor: Function2<Composer, Int, Unit>,
    val publishState: ComposableLambda2,
    val requestOpenApproveDialog: ComposableLambda2,
    val requestOpenVerifyDialog: ComposableLambda2,
    val viewState: UnitResult,
    val settingsContent: Function2<Composer, Int, Unit>,
    val enabled: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        renderContent(
            setCurrentState,
            applyBackgroundColor,
            publishState,
            requestOpenApproveDialog,
            requestOpenVerifyDialog,
            viewState,
            settingsContent,
            composer,
            updateChangedFlags(enabled or 1)
        )
    }
}
