/*
 * A suspend function object that, when invoked, asks the view model to launch a job that runs
 * refresh.
 */
package unnamed

class LaunchRefreshCoroutine(private val viewModel: DynamicRegistrationViewModel) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        viewModel.launchJob {
            viewModel.refresh()
        }
    }

}
