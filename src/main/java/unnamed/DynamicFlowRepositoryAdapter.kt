/*
 * Adapts a RegistrationContract to DynamicRegistrationService, forwarding most calls unchanged. A
 * few members answer on their own: the session token is a constant string, the timer flow is
 * EmptyDataFlow, retries are never allowed, and the mode is always LOGIN. confirmCode turns two
 * repository calls into a Result2.
 */
package unnamed

import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import kotlinx.coroutines.flow.Flow

class DynamicFlowRepositoryAdapter(
    private val repository: RegistrationContract
) : DynamicRegistrationService {

    override suspend fun startRegistration(): Flow<RegistrationProgressWire?>? {
        return repository.startRegistration()
    }

    override suspend fun submitRegistration(): Flow<RegistrationProgressWire?>? {
        return repository.submitRegistration()
    }

    override fun isDynamicFlowEnabled(): Boolean {
        return repository.isDynamicFlowEnabled()
    }

    override suspend fun submitPhoneNumber(
        phone: String,
        deviceId: Long,
        timestamp: Long?
    ): Flow<RegistrationProgressWire?>? {
        return repository.submitPhoneNumber(phone, deviceId, timestamp)
    }

    override fun canSkipStep(): Boolean {
        return repository.canSkipStep()
    }

    override suspend fun loadFlowState(): Flow<RegistrationProgressWire?>? {
        return repository.loadFlowState()
    }

    override fun getSessionToken(): String {
        return "loginError_"
    }

    override fun isCompleted(): Boolean {
        return repository.isCompleted()
    }

    override fun getTimerFlow(): DataFlow<Long> {
        return EmptyDataFlow
    }

    override suspend fun requestCode(payload: String) {
        repository.requestCode(payload)
    }

    override suspend fun confirmCode(
        payload: String,
        resend: Boolean
    ): Result2<RegistrationProgressWire?>? {
        // prepareConfirmation runs before confirmCode, and any Throwable thrown by either call is
        // returned as Result2.Failure rather than thrown.
        return try {
            repository.prepareConfirmation()
            Result2.Success(repository.confirmCode(resend))
        } catch (error: Throwable) {
            Result2.Failure(error)
        }
    }

    override fun isRetryAllowed(): Boolean {
        return false
    }

    override fun getFlowMode(): DynamicFlowMode {
        return DynamicFlowMode.LOGIN
    }

    override suspend fun authorizeWith(
        target: String
    ): Flow<RegistrationProgressWire?>? {
        // The target argument is not used; the result is whatever loadFlowState returns.
        return repository.loadFlowState()
    }

    override suspend fun processResponse(
        value: RegistrationProgressWire
    ): Flow<RegistrationProgressWire?>? {
        return repository.processResponse(value)
    }
}
