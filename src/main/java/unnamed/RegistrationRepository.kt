package unnamed

import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.RegisterDataBundle

/** Sends the phone registration's filled bundle to the API (ServiceBindings binds it). */
class RegistrationRepository(private val api: AuthDataSource) {

    sealed class RegisterResult {
        object RegisterIdleResult : RegisterResult()
        /** The API refused the registration (a network error carrying the server's code). */
        class RegisterErrorResult(val throwable: Throwable) : RegisterResult()
        class RegisterOtherErrorResult(val throwable: Throwable) : RegisterResult()
    }

    suspend fun register(bundle: RegisterDataBundle): RegisterResult = try {
        api.registerUser(bundle)
        RegisterResult.RegisterIdleResult
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: AppError.NetworkError) {
        RegisterResult.RegisterErrorResult(e)
    } catch (e: Throwable) {
        RegisterResult.RegisterOtherErrorResult(e)
    }
}
