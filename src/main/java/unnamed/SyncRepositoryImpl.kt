/*
 * Runs a multi-step registration against a remote API while keeping a locally stored sync state of
 * an id and a hash. Most calls read that state at call time and attach its hash to the request, so
 * a request sent before any saved state carries a null hash. refresh starts a registration and
 * stores the hash it returns. find stores a new id and reports it to the progress reporter. clear
 * resets the state and reports null. Responses are mapped to domain models before they are
 * returned.
 */
package unnamed

import okhttp3.internal.toLongOrDefault

internal class SyncRepositoryImpl(
    private val registrationApi: RegistrationApi,
    private val stateHolder: BaseStateHolder,
    private val progressReporter: ProgressReporter,
    private val eventLogger: EventLogger
) : SyncRepository {
    override suspend fun refresh(): RegistrationModel {
        val sourceRequest = eventLogger.loadRegistrationSource()?.source
        val response = registrationApi.startRegistration(RegistrationStartRequest(null, sourceRequest))
        val currentState = stateHolder.load()
        // Keeps the stored id and replaces only the hash; with no saved state the id becomes -1.
        stateHolder.save(SyncState(currentState?.id ?: -1L, response.hash))
        return response.toResponseModel()
    }

    /**
     * Throws when no state has been saved, so call this only after refresh or
     * find.
     */
    override suspend fun loadCurrent(): SyncState = stateHolder.load()!!

    override suspend fun save(step: SnackbarUiState): RegistrationModel {
        val hash = stateHolder.load()?.hash
        // A step id that is not a valid long is sent as 0.
        return registrationApi.submitStep(
            RegistrationResponse(
                id = step.id.toLongOrDefault(0L),
                hash = hash,
                stepNumber = step.stepNumber.value,
                userName = step.userName,
                firstName = step.firstName,
                lastName = step.lastName,
                birthDay = step.birthDay,
                birthMonth = step.birthMonth,
                birthYear = step.birthYear.toDataProfile(),
                phone = step.phone
            )
        ).toResponseModel()
    }

    /**
     * Keeps the current hash, swaps in the given id, then reports that id.
     */
    override suspend fun find(id: Long) {
        val hash = stateHolder.load()?.hash
        stateHolder.save(SyncState(id, hash))
        progressReporter.report(id)
    }

    override suspend fun update(id: Long, enabled: Boolean): RegistrationModel {
        val hash = stateHolder.load()?.hash
        return registrationApi.checkStatus(
            RegistrationStatusRequest(
                id = id,
                hash = hash,
                additionalData = AdditionalData(enabled)
            )
        ).toResponseModel()
    }

    /**
     * version is sent as the form id and id as the step number; no stored hash is attached.
     */
    override suspend fun query(version: Int, id: Int, fields: Map<String, String?>): StepData =
        registrationApi.getDynamicForm(
            DynamicFormGetRequest(formId = version.toLong(), step = id, fields = fields)
        ).toDomainProfile()

    override suspend fun clear() {
        stateHolder.reset()
        progressReporter.report(null)
    }

    /**
     * limit is sent in the request's status field.
     */
    override suspend fun insert(id: Long, stepNumber: Long, limit: Long?): RegistrationModel {
        val hash = stateHolder.load()?.hash
        return registrationApi.changeStep(
            RegistrationChangeStepRequest(
                id = id,
                hash = hash,
                stepNumber = stepNumber,
                status = limit
            )
        ).toResponseModel()
    }

    override suspend fun store(stepData: StepData): StepData =
        registrationApi.submitDynamicForm(DynamicFormSubmitRequest(stepData.configurationId, stepData.toDataProfile())).toDomainProfile()

    /**
     * Reads the stored hash when called, so with no saved state the cancel request carries null.
     */
    override suspend fun delete(id: Long) =
        registrationApi.cancelRegistration(RegistrationCancelRequest(id, stateHolder.load()?.hash))
}
