/*
 * Flow view of a user-status source that emits each status's validatorStatus, or null for a null
 * status.
 */
package unnamed

import com.pelvevan.domain.models.user.UserValidatorStatus

class ValidatorStatusFlow(
    private val source: DataFlow<UserStatus?>
) : DataFlow<UserValidatorStatus?> {
    override suspend fun collect(collector: DataFlowCollector<UserValidatorStatus?>) {
        source.collect(ValidatorStatusMapper(collector))
    }
}
