package unnamed

import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.domain.models.auth.EmployerInfoFields
import com.pelvevan.domain.models.auth.JobInfoFields

/**
 * An interface that defines the necessary functions and properties for submitting job information
 * and determining the type of job description strategy.
 */
interface JobSubmitter {
    /**
     * Tells callers which job description strategy this submitter implements.
     */
    fun getType(): JobDescriptionStrategyType

    fun isComplete(): Boolean

    /** Loads the job details the form starts from: the job (store) and the employer (tracker); null when there are none. */
    suspend fun handleRequest(): SessionDeps?

    /**
     * Suspends while both the job fields and the employer fields are sent together.
     */
    suspend fun submitInfo(jobInfo: JobInfoFields, employerInfo: EmployerInfoFields)
}
