/*
 * Runs a ProviderLoader, built from the flag and this coordinator, on the Dispatcher2.background
 * context and returns whatever it produces.
 */
package unnamed

class DataSourceCoordinator (
    val primary: ViewModelHolder,
    val secondary: ProviderListState,
) : SuspendBooleanAction {

    override suspend fun run(flag: Boolean): Any? {
        val clock = Defaults.clock
        return CoroutineLauncher.runIn(
            Dispatcher2.background,
            ProviderLoader(flag, this, null,)
        )
    }
}
