/*
 * Collector adapter that forwards each UserStatus's validatorStatus downstream; a null status
 * forwards null.
 */
package unnamed

import com.pelvevan.domain.models.user.UserValidatorStatus

internal class ValidatorStatusMapper(
    private val collector: DataFlowCollector<UserValidatorStatus?>
) : DataFlowCollector<UserStatus?> {

    override suspend fun emit(value: UserStatus?) {
        collector.emit(value?.validatorStatus)
    }
}
