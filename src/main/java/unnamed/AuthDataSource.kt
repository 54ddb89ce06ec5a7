package unnamed

import com.pelvevan.domain.models.auth.DokobitReceivePersonalDataResponse
import com.pelvevan.domain.models.auth.DokobitReceivePin
import com.pelvevan.domain.models.auth.DokobitReceivePinResponse
import com.pelvevan.domain.models.auth.DokobitReceivePinStatusResponse
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.RegisterDataBundle
import com.google.gson.JsonElement

/**
 * The sign-in data of the app over [AuthApi]: classic and token login, 2FA and registration
 * activation, the e-ID (Dokobit) flows, registration, passwords and the stored session keys.
 * [LoginViewModel] (package unnamed) implements it.
 */
interface AuthDataSource : DelayScheduler, DataSource {
    suspend fun fetchRemoteOrCached(email: String, remote: Boolean): Any?
    suspend fun fetchItemList(): List<ItemDto>
    suspend fun fetchStatusValue(): Any?
    suspend fun fetchCountryList(): List<CodedText>
    suspend fun fetchSettings(): JsonElement?
    suspend fun refreshSession(): Long?
    suspend fun checkDokobitStatus(token: String): Long

    /** Logs in with login and password (or PIN); returns the player id. */
    suspend fun loginWithCredentials(loginData: LoginData): Long
    suspend fun waitForDokobitResult(token: String): Long
    suspend fun confirmLogin(): Long
    suspend fun updateTermsAcceptance(id: Int)
    suspend fun loadAccountInfo(): Long?
    suspend fun logout()
    suspend fun confirmTwoFactorLogin(activation: RegistrationActivation): Long
    suspend fun startDokobitPin(pin: DokobitReceivePin): DokobitReceivePinResponse
    suspend fun checkDokobitPinStatus(pin: DokobitReceivePin): DokobitReceivePinStatusResponse
    suspend fun submitPersonalData(fields: LinkedHashMap<String, Any>)
    suspend fun submitRegistration(bundle: RegisterDataBundle)
    suspend fun registerUser(bundle: RegisterDataBundle): Pair<Long, Boolean>
    suspend fun refreshAuthToken(): Any?
    suspend fun process(authKey: AuthKeyWithToken)
    /** The session cookie kept at the last sign-in (what DeferredLauncher hands to the API client's session). */
    override suspend fun execute(): AuthKeyWithToken?
    suspend fun confirmPhoneCode(phone: String, code: String): Long?
    suspend fun saveLastSeen(time: Long)
    suspend fun fetchLocalizedValue(id: Int): String?

    /** Asks the server to send a password reset code to the e-mail address. */
    suspend fun requestPasswordReset(token: String)
    suspend fun checkIdentityVerification(): Long
    suspend fun sendSupportMessage()
    suspend fun startPinRequest(registrationId: Int?, code: String?): DokobitReceivePinResponse
    suspend fun getTokenInfo(token: String): TokenInfo
    suspend fun syncAuthToken(requireStoredToken: Boolean)
    suspend fun resendActivation(email: String)
    suspend fun setLastSyncTime(time: Long)
    suspend fun fetchProfile(): JsonElement?
    suspend fun fetchDokobitPersonalData(): DokobitReceivePersonalDataResponse
    suspend fun loginByToken(token: String): Long
    suspend fun requestEmailCheck(email: String)

    /** True when [phone] is already in use by an account; BooleanLoader counts a failed call as in use too. */
    suspend fun isValid(phone: String): Boolean
    suspend fun handle(token: RefreshTokenRequest)
    suspend fun requestPinWithCode(code: String): DokobitReceivePinResponse
    suspend fun requestPhoneConfirmation(phone: String, code: String, resend: Boolean)
    suspend fun submitNewPassword(data: ChangePasswordData)

    /** Sets a new password with the reset code the server sent. */
    suspend fun setNewPassword(data: ResetPasswordData)
    suspend fun syncAffiliateData()
    suspend fun submitToken(authKey: AuthKeyWithToken, registrationId: Int?)
    suspend fun fetchAccountData(forceRemote: Boolean): Any?
    suspend fun confirmRegistration(registrationId: Int): Long
    suspend fun clearAllSessions()
    suspend fun fetchSessionId(code: String): String?
    suspend fun requestUsernameReminder(email: String)
    suspend fun fetchListWithRefresh(remote: Boolean, query: String): Any?
    suspend fun requestPasswordRecovery(phone: String)
    suspend fun updateProfile(phone: String, code: String, registrationId: Int)
    fun saveLoginData(data: LoginData)
    fun getSavedLoginData(): LoginData?
}
