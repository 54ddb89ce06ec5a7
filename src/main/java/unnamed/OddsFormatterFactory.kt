package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the OddsFormatter that ServiceBindings binds. */
class OddsFormatterFactory : (Scope, ParametersHolder) -> OddsFormatter {
    override fun invoke(scope: Scope, params: ParametersHolder): OddsFormatter = OddsFormatter()
}
