package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds the AppConfig bound in ServiceBindings from a DelayScheduler and a ConfigSource.
 */
class PairProviderFactory : Function2<qu8, ve7, Any> {
    override fun invoke(scope: qu8, params: ve7): Any {
        // DelayScheduler is resolved through Resolver with params. The ConfigSource lookup below
        // goes straight to scope.b without params.
        val delayScheduler = Resolver.resolve(scope, params, DelayScheduler::class.java, null, null)
        // This cast fails at once if the value is not a ConfigSource.
        val config = scope.b(null, null, ConfigSource::class) as ConfigSource

        // The DelayScheduler cast is checked only here, after ConfigSource has already been looked
        // up.
        return AppConfig(delayScheduler as DelayScheduler, config)
    }
}
