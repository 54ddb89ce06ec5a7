package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the StateMachine that ServiceBindings binds (kind 2). */
class StateMachineFactory(val kind: Int) : (Scope, ParametersHolder) -> StateMachine {
    override fun invoke(scope: Scope, params: ParametersHolder): StateMachine = StateMachine()
}
