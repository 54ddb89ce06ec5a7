package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Resolves an instance of a Java class from a Koin scope (what Koin's inline get() compiles to). */
object ReflectionInvoker {
    @JvmStatic
    fun <T : Any> invokeWithReference(
        clazz: Class<T>,
        scope: Scope,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?,
    ): T = scope.get(clazz.kotlin, qualifier, parameters)

    @JvmStatic
    fun <T : Any> get(clazz: Class<T>, scope: Scope, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): T =
        invokeWithReference(clazz, scope, qualifier, parameters)

    @JvmStatic
    fun <T : Any> resolve(clazz: Class<T>, scope: Scope, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): T =
        invokeWithReference(clazz, scope, qualifier, parameters)
}
