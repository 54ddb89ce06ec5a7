/*
 * Sets the config scope's float provider from the initial and zero providers.
 */
package unnamed

object ScreenSetupLambda : Function1<ConfigScope, Unit> {
    override fun invoke(scope: ConfigScope) {
        setFloatProvider(scope, FloatProvider(InitialFloatProvider, ZeroFloatProvider))
    }
}
