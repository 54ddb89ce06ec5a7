/*
 * Implements the registration repository by handing each step to RegistrationDataRepository,
 * turning string inputs into Long values on the way, and takes its timer stream from
 * CounterRepository. Flow mode, error prefix, retry and skip flags are fixed values.
 */
package unnamed

import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import okhttp3.internal.toLongOrDefault

class DynamicRegistrationSource(
    private val remote: RegistrationDataRepository,
    private val flow: CounterRepository
) : DynamicRegistrationRepository {

    override val flowMode = DynamicFlowMode.REGISTRATION
    override val errorPrefix = "registerError_"
    /**
     * Computed once when the instance is built, so a later change of Brand.current is not seen.
     */
    override val isDynamicFlowEnabled = Brand.current == Brand.Betsson
    override fun isRetryAllowed() = true

    override suspend fun startRegistration() = remote.refresh()

    override suspend fun loadFlowState() = remote.loadCurrent()

    /**
     * Yields the cleared record's id as text only when it is zero or more, e.g. 42 gives "42" and
     * -1 gives null; any thrown error also gives null.
     */
    override suspend fun submitRegistration() = try {
        remote.clear().id.takeIf { it > -1L }?.toString()
    } catch (e: Throwable) {
        null
    }

    /**
     * A phone that does not parse as a Long, such as one with spaces, is sent as 0.
     */
    override suspend fun submitPhoneNumber(
        phone: String,
        session: Long,
        param: Long?
    ) = remote.insert(
        phone.toLongOrDefault(0L),
        session,
        param
    )

    override suspend fun requestCode(phone: String) = remote.delete(
        phone.toLongOrDefault(0L)
    )

    /**
     * Any Throwable from update becomes Failure instead of propagating.
     */
    override suspend fun confirmCode(code: String, retry: Boolean) = try {
        val res = remote.update(code.toLongOrDefault(0L), retry)
        DynamicRegistrationRepository.RepositoryResult.Success(res)
    } catch (e: Throwable) {
        DynamicRegistrationRepository.RepositoryResult.Failure(e)
    }

    override suspend fun authorizeWith(token: String) = remote.query(
        token.toLongOrDefault(0L)
    )

    override suspend fun processResponse(registration: RegistrationStep) = remote.save(registration)

    /**
     * Calls getFlow on every read.
     */
    override val timerFlow: ValueStream<Long>
        get() = flow.getFlow()

    override fun canSkipStep() = false
    override fun isCompleted() = false
}
