/*
 * Builds a flow of T from a required source and a nullable source according to a FetchPolicy. A
 * null from the nullable source counts as a failure through AppError.NotFound, and every branch
 * goes through h().
 */
package unnamed

import com.pelvevan.domain.models.AppError
import kotlinx.coroutines.flow.flow

suspend fun <T> awaitNonNull(block: suspend () -> T?): T = block() ?: throw AppError.NotFound

fun <T : Any> createFlow(
    source: suspend () -> T,
    nullableSource: suspend () -> T?,
    policy: FetchPolicy
): d34<T> {
    return when (policy) {
        // May emit twice, the nullable source's value and then the source's. It throws the
        // source's error only when both fail, so a nullable-source hit hides a later source
        // failure.
        FetchPolicy.CacheAndNetwork -> flow<T> {
            val cacheResult: Result<T> = runCatching { awaitNonNull(nullableSource) }
            if (cacheResult.isSuccess) {
                emit(cacheResult.getOrThrow())
            }

            val networkResult = runCatching { source() }
            if (networkResult.isSuccess) {
                emit(networkResult.getOrThrow())
            }

            if (cacheResult.isFailure && networkResult.isFailure) {
                throw networkResult.exceptionOrNull()!!
            }
        }.h()

        FetchPolicy.CacheThenNetwork -> flow<T> {
            val cacheResult: Result<T> = runCatching { awaitNonNull(nullableSource) }
            if (cacheResult.isSuccess) {
                // cacheResult has already succeeded here, so getOrElse returns the cached value
                // and source() is never called.
                emit(cacheResult.getOrElse { source() })
            } else {
                emit(source())
            }
        }.h()

        FetchPolicy.CacheOnly -> flow<T> { emit(awaitNonNull(nullableSource)) }.h()
        FetchPolicy.NetworkOnly -> flow<T> { emit(source()) }.h()
        FetchPolicy.NetworkThenCache -> flow<T> {
            val networkResult = runCatching { source() }
            // The nullable source is tried only when source() throws. If it then yields null,
            // AppError.NotFound propagates instead of the first error.
            emit(networkResult.getOrElse { awaitNonNull(nullableSource) })
        }.h()
    }
}
