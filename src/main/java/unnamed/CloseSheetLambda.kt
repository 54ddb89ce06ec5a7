/*
 * Wraps the view model so that calling this as a plain function runs selectDefault.
 */
package unnamed

class CloseSheetLambda(
    private val viewModel: StatusOverlay,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectDefault()
    }
}
