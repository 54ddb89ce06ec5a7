package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the NicknameValidator that ServiceBindings binds (kind 1). */
class NicknameValidatorFactory(val kind: Int) : (Scope, ParametersHolder) -> NicknameValidator {
    override fun invoke(scope: Scope, params: ParametersHolder): NicknameValidator =
        NicknameValidator()
}
