package unnamed

import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.domain.models.auth.EmployerInfoFields
import com.pelvevan.domain.models.auth.JobInfoFields

/**
 * Edit strategy for a job description: reports itself complete, saves job and employer info
 * together, and loads employer info through employerInfoRepository.
 */
class JobDescriptionEditStrategy(
    private val employerInfoRepository: ContextHolder3,
    private val jobInfoRepository: StateHolder3,
    private val authRepository: ViewModelHolder3
) : JobSubmitter {

    private val strategyType: JobDescriptionStrategyType = JobDescriptionStrategyType.EDIT
    private val editable: Boolean = true

    /**
     * Always true, since editable is a constant.
     */
    override fun isComplete(): Boolean = editable

    override suspend fun submitInfo(jobInfo: JobInfoFields, employerInfo: EmployerInfoFields) {
        // Job info and employer info are saved concurrently; both must finish before returning
        Flows.runInScope {
            // Job info is written through the repository's state object while employer info goes
            // through authRepository, not jobInfoRepository.
            val jobInfoJob = CoroutineBuilders.startAsync(this, null, {
                val repository = jobInfoRepository
                val citizenship = jobInfo.citizenship
                val jobCategory = jobInfo.jobCategory
                val jobDescription = jobInfo.jobDescription
                val jobDetailedDescription = jobInfo.jobDetailedDescription
                repository.state.saveJobInfo(citizenship, jobCategory, jobDescription, jobDetailedDescription)
            }, 3)
            val jobs = arrayOf(jobInfoJob, CoroutineBuilders.startAsync(this, null, {
                val repository = authRepository
                val name = employerInfo.name
                val streetAddress = employerInfo.streetAddress
                val city = employerInfo.city
                val provinceId = employerInfo.provinceId
                val countryId = employerInfo.countryId
                val postalCode = employerInfo.postalCode
                val businessPhoneNumber = employerInfo.businessPhoneNumber
                val businessPhoneExtension = employerInfo.businessPhoneExtension
                repository.viewModel.saveEmployerInfo(name, streetAddress, city, provinceId, countryId, postalCode, businessPhoneNumber, businessPhoneExtension)
            }, 3))
            // Suspends until both saves finish; a failure in either one fails the whole call.
            DeferredGroup(jobs).awaitAll()
        }
    }

    override fun getType(): JobDescriptionStrategyType = strategyType

    /**
     * Loads employer info by running ContextHolderTask on employerInfoRepository inside a new
     * scope.
     */
    override suspend fun handleRequest(): Any? {
        val repository = employerInfoRepository
        return Flows.runInScope(ContextHolderTask(repository, null))
    }
}
