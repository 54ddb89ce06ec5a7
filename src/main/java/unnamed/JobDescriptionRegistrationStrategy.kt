package unnamed

import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.domain.models.auth.EmployerInfoFields
import com.pelvevan.domain.models.auth.JobInfoFields
import com.pelvevan.domain.models.auth.RegisterDataBundle

/**
 * The registration's job step (DiModuleLoader's JobSubmitter named REGISTRATION): the form starts
 * empty and incomplete, and its job fields go into the registration's data, which the registration
 * request sends (job_category, job_description, ...).
 */
class JobDescriptionRegistrationStrategy(private val registerData: RegisterDataBundle) : JobSubmitter {
    override fun getType(): JobDescriptionStrategyType = JobDescriptionStrategyType.REGISTRATION

    override fun isComplete(): Boolean = false

    override suspend fun handleRequest(): SessionDeps? = null

    override suspend fun submitInfo(jobInfo: JobInfoFields, employerInfo: EmployerInfoFields) {
        registerData.registrationFields = jobInfo
    }
}
