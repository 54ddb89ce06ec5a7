/*
 * Flow failure handler that ignores the caught cause and always throws
 * AppError.InitThirdPartyError.
 */
package unnamed

import com.pelvevan.domain.models.AppError
import kotlinx.coroutines.flow.FlowCollector

class ThirdPartyInitFailureHandler {

    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        throw AppError.InitThirdPartyError()
    }
}
