package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds a KycStatusFetcher from the AccountRepository resolved in the given scope and params.
 */
class KycStatusFetcherFactory : Function2<qu8, ve7, Any> {
    /**
     * The cast throws ClassCastException if the resolved value is not an AccountRepository. A null
     * result fails the same way, because the cast is to a non-null type.
     */
    override fun invoke(scope: qu8, params: ve7): Any = KycStatusFetcher(
        Resolver.resolve(scope, params, AccountRepository::class.java, null, null) as AccountRepository,
    )
}
