package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DateFormatter that ServiceBindings binds (kind 2). */
class DateFormatterFactory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> DateFormatter {
    override fun invoke(scope: Scope, params: ParametersHolder): DateFormatter = DateFormatter()
}
