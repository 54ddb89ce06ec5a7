/*
 * Function object that calls applyConfig with zero on the scope it receives.
 */
package unnamed

object ConfigApplier : Function1<ConfigScope, Unit> {
    override fun invoke(scope: ConfigScope) {
        scope.applyConfig(0)
    }
}
