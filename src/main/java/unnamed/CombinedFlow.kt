package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of [first] and [second], joined by [transform] each time either emits. */
class CombinedFlow<A, B, R>(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R) :
    Flow<R> by combine(first, second, transform)

/** The user status (null before it is known) paired with the auth state. */
typealias PairFlow = Flow<Pair<UserStatus?, AuthState>>
