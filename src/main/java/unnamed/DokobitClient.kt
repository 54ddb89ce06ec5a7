package unnamed

import com.pelvevan.domain.models.auth.DokobitReceivePinResponse

/** The Dokobit sign-in client: the auth data source it talks through. */
class DokobitClient(val api: AuthDataSource) {
    /** [api] under the name the multiselect login's PIN requests read it. */
    val repository: AuthDataSource get() = api
}

/** A sign-in's e-ID control code for [method] ([AuthDataSource.requestPinWithCode]). */
suspend fun AuthDataSource.requestPin(method: String): DokobitReceivePinResponse = requestPinWithCode(method)

/** A registration's e-ID control code for [method] ([AuthDataSource.startPinRequest]). */
suspend fun AuthDataSource.requestRegistrationPin(registrationId: Int?, method: String?): DokobitReceivePinResponse =
    startPinRequest(registrationId, method)
