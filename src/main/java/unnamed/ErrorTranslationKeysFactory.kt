package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ErrorTranslationKeys that ServiceBindings binds (kind 1): the one object. */
class ErrorTranslationKeysFactory(val kind: Int) : (Scope, ParametersHolder) -> ErrorTranslationKeys {
    override fun invoke(scope: Scope, params: ParametersHolder): ErrorTranslationKeys = ErrorTranslationKeys
}
