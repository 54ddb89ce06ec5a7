/*
 * Turns the session's auth-state flow into a Boolean flow that is true exactly while the state is
 * Authorized. MappedBooleanFlow wraps the upstream flow and, on collect, routes every value
 * through BooleanMappingCollector. That collector emits one mapped Boolean downstream for each
 * upstream value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveSourceLambda(val source: UserSession) {
    suspend operator fun invoke(): Flow<Boolean> {
        val state = source.session.observeAuthState()
        return MappedBooleanFlow(state)
    }

    class MappedBooleanFlow(val upstream: Flow<AuthState>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(BooleanMappingCollector(collector))
        }

        class BooleanMappingCollector(val downstream: FlowCollector<Boolean>) : FlowCollector<AuthState> {
            override suspend fun emit(value: AuthState) {
                val isAuthorized = value is AuthState.Authorized
                downstream.emit(isAuthorized)
            }
        }
    }
}
