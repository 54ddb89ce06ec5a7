package unnamed

import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode

/**
 * Service for the dynamic registration flow.
 */
interface DynamicRegistrationService {

    /** Whether dynamic registration is enabled. */
    val isDynamicFlowEnabled: Boolean

    /** Whether the current step can be skipped. */
    val canSkipStep: Boolean

    /** Session token of the registration flow. */
    val sessionToken: String

    /** Returns `true` if the process is completed. */
    val isCompleted: Boolean

    /** Flow of timer values. */
    val timerFlow: DataFlow<Long>

    /** The flow mode currently in use. */
    val flowMode: DynamicFlowMode

    /** Indicates if the user is allowed to retry actions. */
    val isRetryAllowed: Boolean

    /**
     * Returns the current registration status.
     */
    suspend fun loadFlowState(): DynamicRegistrationRepository.StatusResult

    /** Begin a new registration flow. */
    suspend fun startRegistration(): Result

    /**
     * Submits the phone number during registration.
     */
    suspend fun submitPhoneNumber(
        phoneNumber: String,
        phoneNumberId: Long,
        sessionId: Long?,
    ): Result

    /**
     * Requests a one-time login code.
     */
    suspend fun requestCode(value: String): Result

    /** Confirms a one-time code. */
    suspend fun confirmCode(code: String, rememberMe: Boolean): Result

    /** Continues registration by submitting the given value. */
    suspend fun submitRegistration(payloadId: String): Result

    /**
     * Completes the flow and returns the resulting status.
     */
    suspend fun authorize(): DynamicRegistrationRepository.StatusResult

    /** Performs the transition based on the given response. */
    suspend fun authorizeWith(
        response: RegistrationStep,
    ): DynamicRegistrationRepository.StatusResult

    /**
     * Every call that can fail returns one of these two cases instead of throwing.
     */
    sealed interface Result {
        /**
         * Holds the error that stopped the call.
         */
        data class Failure(val throwable: Throwable) : Result

        /**
         * Holds the server response of a successful call.
         */
        data class Success(val response: RegistrationStep) : Result
    }
}
