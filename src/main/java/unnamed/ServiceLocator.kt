package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * What a definition's `get()` compiles to: the instance of [clazz] from [scope]. The definition's
 * own parameters are passed along but not used for the lookup.
 */
object ServiceLocator {
    @JvmStatic
    fun <T : Any> resolve(
        scope: Scope,
        params: ParametersHolder?,
        clazz: Class<T>,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?,
    ): T = scope.get(clazz.kotlin, qualifier, parameters)

    @JvmStatic
    fun <T : Any> get(
        scope: Scope,
        params: ParametersHolder?,
        clazz: Class<T>,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?,
    ): T = resolve(scope, params, clazz, qualifier, parameters)

    @JvmStatic
    fun <T : Any> resolveDependency(
        scope: Scope,
        params: ParametersHolder?,
        clazz: Class<T>,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?,
    ): T = resolve(scope, params, clazz, qualifier, parameters)
}
