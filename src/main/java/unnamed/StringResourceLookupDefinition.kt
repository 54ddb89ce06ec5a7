package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the StringResourceLookup that DiModuleLoader registers: the remote translations over the bundled texts. */
class StringResourceLookupDefinition(val kind: Int) : (Scope, ParametersHolder) -> StringResourceLookup {
    override fun invoke(scope: Scope, params: ParametersHolder): StringResourceLookup =
        AppStringProvider(scope.get(), scope.get())
}
