package unnamed

import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import kotlinx.coroutines.flow.Flow

/** The dynamic registration's steps as [DynamicRegistrationViewModel] asks for them. */
interface DynamicRegistrationRepository {
    fun getFlowMode(): DynamicFlowMode
    fun isLoginFlow(): Boolean
    fun isLoginSkipped(): Boolean
    fun shouldSwitchToDefault(): Boolean
    fun shouldLoginOnClose(): Boolean

    /** The prefix of the translation key a step's general message is shown under. */
    fun getErrorKeyPrefix(): String

    /** The id of the registration the player has begun, kept across screens; null when none. */
    fun getRegistrationId(): String?
    fun saveRegistrationId(registrationId: String)
    suspend fun clearRegistration()

    suspend fun startRegistration(): RegistrationStep
    suspend fun getRegistrationStatus(registrationId: String, force: Boolean): StatusResult
    suspend fun submitStep(step: RegistrationStep): RegistrationStep
    suspend fun changeStep(registrationId: String, step: Long, configurationId: Long?): RegistrationStep

    /** Tells of a change of the registration the server pushes (its step id); none here polls. */
    fun observeRegistrationUpdates(): Flow<Long?>

    sealed interface StatusResult {
        data class Success(val step: RegistrationStep) : StatusResult
        data class Failure(val error: Throwable) : StatusResult
    }
}
