/*
 * Edit-mode job submission strategy: it reports the EDIT type, counts as complete because editable
 * is fixed at true, saves job and employer fields in parallel, and fetches session data through a
 * task built from employerInfoRepository.
 */
package unnamed

import com.pelvevan.domain.models.JobDescriptionStrategyType
import com.pelvevan.domain.models.auth.EmployerInfoFields
import com.pelvevan.domain.models.auth.JobInfoFields
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class JobDescriptionEditStrategy(
    private val employerInfoRepository: ContextHolder3,
    private val jobInfoRepository: StateHolder3,
    private val employerInfoUpdater: ViewModelHolder3
) : JobSubmitter {

    private val strategyType: JobDescriptionStrategyType = JobDescriptionStrategyType.EDIT
    private val editable: Boolean = true

    override fun isComplete(): Boolean = editable

    override suspend fun submitInfo(jobInfo: JobInfoFields, employerInfo: EmployerInfoFields) {
        // Job info and employer info are saved concurrently; both must finish before returning
        coroutineScope {
            // Job info is written through the held account repository while employer info goes
            // through employerInfoUpdater, not jobInfoRepository.
            val jobInfoJob = async {
                val repository = jobInfoRepository
                // Fields are copied into locals in the order updateJobInfo takes them.
                val citizenship = jobInfo.citizenship
                val jobCategory = jobInfo.jobCategory
                val jobDescription = jobInfo.jobDescription
                val jobDetailedDescription = jobInfo.jobDetailedDescription
                repository.accountRepository.updateJobInfo(citizenship, jobCategory, jobDescription, jobDetailedDescription)
            }
            // Both async children belong to the same coroutineScope; if either update throws, the
            // scope cancels the other and the exception propagates out of submitInfo.
            val jobs = arrayOf(jobInfoJob, async {
                val name = employerInfo.name
                val streetAddress = employerInfo.streetAddress
                val city = employerInfo.city
                val provinceId = employerInfo.provinceId
                val countryId = employerInfo.countryId
                val postalCode = employerInfo.postalCode
                val businessPhoneNumber = employerInfo.businessPhoneNumber
                val businessPhoneExtension = employerInfo.businessPhoneExtension
                employerInfoUpdater.accountRepository.updateEmployerInfo(name, streetAddress, city, provinceId, countryId, postalCode, businessPhoneNumber, businessPhoneExtension)
            })
            // The results are discarded; submitInfo returns only after both updates complete.
            awaitAll(*jobs)
        }
    }

    override fun getType(): JobDescriptionStrategyType = strategyType

    override suspend fun handleRequest(): SessionDeps? {
        val repository = employerInfoRepository
        // coroutineScope runs ContextHolderTask as its block, built with a null second argument,
        // and its possibly null result is returned directly.
        return coroutineScope(ContextHolderTask(repository, null))
    }
}
