/*
 * Flow that, on each collect, collects the source and maps each user status and auth state pair to
 * one load type.
 */
package unnamed

import com.pelvevan.domain.models.user.UserValidatorStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VerifiedStructureFlow(
    private val source: PairFlow
) : Flow<LoadType> {

    override suspend fun collect(collector: FlowCollector<LoadType>) {
        source.collect { (userStatus, authState) ->
            val loadType = when (authState) {
                is AuthState.Authorized -> when {
                    // Authorized with a null user status counts as unverified, as does any
                    // validator status other than VERIFIED.
                    userStatus != null && userStatus.validatorStatus == UserValidatorStatus.VERIFIED -> LoadType.VERIFIED_STRUCTURE
                    else -> LoadType.UNVERIFIED_STRUCTURE
                }
                AuthState.Unauthorized -> LoadType.UNAUTHORIZED_STRUCTURE
            }
            collector.emit(loadType)
        }
    }
}
