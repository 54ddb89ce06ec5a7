package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the HapticFeedback that ServiceBindings binds (kind 1). */
class HapticFeedbackFactory(val kind: Int) : (Scope, ParametersHolder) -> HapticFeedback {
    override fun invoke(scope: Scope, params: ParametersHolder): HapticFeedback = HapticFeedback()
}
