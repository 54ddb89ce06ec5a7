package unnamed

import com.pelvevan.domain.models.AppError

class ThirdPartyInitFailureHandler {

    suspend operator fun invoke(collector: EmissionCollector<*>, cause: Throwable) {
        // Every upstream cause is replaced by this error, and the original cause is not attached.
        throw AppError.InitThirdPartyError()
    }
}
