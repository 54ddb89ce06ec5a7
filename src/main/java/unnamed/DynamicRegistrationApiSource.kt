/*
 * Turns the operator's registration answers into RegistrationStep values and keeps what the next
 * request needs between calls. Each call that returns a step passes its answer through toStep,
 * which stores the answer, the registration id and its hash. submitStep sends the stored answer
 * back with the player's values merged in, and status and step changes reuse the stored hash, so a
 * start must come before a submit.
 */
package unnamed

import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * [DynamicRegistrationRepository] over the operator's registration calls ([RegistrationApi],
 * `restapi/v2/registration/...`): it keeps the registration's id and hash and the last answer, which
 * submit sends back with the player's values.
 */
class DynamicRegistrationApiSource(private val api: RegistrationApi) : DynamicRegistrationRepository {
    private var registrationId: String? = null
    private var registrationHash: String? = null
    private var lastResponse: RegistrationStartResponse? = null

    override fun getFlowMode() = DynamicFlowMode.REGISTRATION
    override fun isLoginFlow() = false
    override fun isLoginSkipped() = false
    override fun shouldSwitchToDefault() = false
    override fun shouldLoginOnClose() = false
    override fun getErrorKeyPrefix() = "registerError_"

    override fun getRegistrationId() = registrationId
    override fun saveRegistrationId(registrationId: String) {
        // An empty id is kept as null, so getRegistrationId then reports no registration.
        this.registrationId = registrationId.ifEmpty { null }
    }

    override suspend fun clearRegistration() {
        registrationId = null
        registrationHash = null
        lastResponse = null
    }

    override suspend fun startRegistration() = toStep(api.startRegistration(RegistrationStartRequest(null, null)))

    override suspend fun getRegistrationStatus(registrationId: String, force: Boolean) = try {
        val id = registrationId.toLong()
        // The hash is sent only for the registration last seen: with "42" kept, asking for 42
        // sends the hash, asking for 43 sends null.
        val hash = if (id.toString() == this.registrationId) registrationHash else null
        DynamicRegistrationRepository.StatusResult.Success(
            toStep(api.getRegistrationStatus(RegistrationStatusRequest(id, hash, RegistrationAdditionalData())))
        )
    } catch (e: Throwable) {
        // A non-numeric id fails toLong and ends here as a Failure, as does a failed call.
        DynamicRegistrationRepository.StatusResult.Failure(e)
    }

    override suspend fun submitStep(step: RegistrationStep): RegistrationStep {
        // With no earlier answer there is nothing to submit into, so a new registration starts and
        // the given step is dropped.
        val last = lastResponse ?: return startRegistration()
        // Each item of the stored step takes the player's field of the same name, converted over
        // it; items without such a field go back unchanged.
        val sent = last.stepData?.let { data ->
            data.copy(items = data.items?.map { dto -> step.data.items.firstOrNull { it.name == dto.name }?.toDto(dto) ?: dto })
        }
        return toStep(api.submitRegistration(last.copy(stepData = sent)))
    }

    override suspend fun changeStep(registrationId: String, step: Long, configurationId: Long?) =
        toStep(api.changeRegistrationStep(RegistrationChangeStepRequest(registrationId.toLong(), registrationHash, step, configurationId)))

    override fun observeRegistrationUpdates(): Flow<Long?> = emptyFlow()

    private fun toStep(response: RegistrationStartResponse): RegistrationStep {
        // Stored first, so the next submit, status or step change uses this answer's id and hash.
        lastResponse = response
        registrationId = response.registrationId.toString()
        registrationHash = response.registrationHash
        val data = response.stepData
        val items = data?.items.orEmpty().map { ContractFieldState.of(it) }
        val status = when {
            data == null -> RegistrationStatus.NONE
            data.isFinal -> RegistrationStatus.COMPLETED
            else -> RegistrationStatus.IN_PROGRESS
        }
        // Without step data the flow id and step default to 0; the server's error wins over the
        // ItemsHaveErrors marker.
        return RegistrationStep(
            data = RegistrationStepData(
                items = items,
                metadata = data?.additionalData,
                message = data?.error ?: if (items.any { it.hasError }) "ItemsHaveErrors" else null,
                flowId = data?.configurationId ?: 0L,
                stepIndex = data?.step ?: 0L,
                currentStep = data?.step ?: 0L,
                isFinalStep = data?.isFinal ?: false,
                showMessage = data?.hasError ?: false,
            ),
            registrationId = response.registrationId.toString(),
            customerId = response.playerId,
            status = status,
            metadata = response.additionalData,
        )
    }
}
