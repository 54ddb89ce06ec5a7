package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Where a repository takes a value from: the server, or its local copy when it has one. */
enum class FetchPolicy {
    /** Always from the server. */
    REMOTE,

    /** The local copy when there is one (not null, not empty), else the server. */
    CACHE_IF_POSSIBLE_OR_REMOTE,

    /** The server, or the local copy when the server call fails. */
    REMOTE_IF_POSSIBLE_OR_CACHE,
}

/** A flow of one value, taken from [remote] or [local] as [fetchPolicy] says. */
fun <T> createFlow(
    remote: suspend () -> T,
    local: suspend () -> T?,
    fetchPolicy: FetchPolicy,
): Flow<T> = flow {
    val value = when (fetchPolicy) {
        FetchPolicy.REMOTE -> remote()
        FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE -> local().takeIf { it.isPresent() } ?: remote()
        FetchPolicy.REMOTE_IF_POSSIBLE_OR_CACHE -> try {
            remote()
        } catch (error: Exception) {
            local().takeIf { it.isPresent() } ?: throw error
        }
    }
    emit(value)
}

private fun Any?.isPresent(): Boolean = when (this) {
    null -> false
    is Collection<*> -> isNotEmpty()
    is Map<*, *> -> isNotEmpty()
    else -> true
}
