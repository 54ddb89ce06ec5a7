package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ThemeSourceHolder that ServiceBindings binds (kind 1). */
class ThemeSourceHolderFactory(val kind: Int) : (Scope, ParametersHolder) -> ThemeSourceHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): ThemeSourceHolder = ThemeSourceHolder(scope.get())
}
