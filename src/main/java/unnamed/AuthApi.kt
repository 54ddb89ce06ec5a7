/*
 * Declares the operator's sign-in REST endpoints under restapi/v1 as suspend functions, from which
 * Retrofit generates the client. Every call that can end in a session (login, Google and e-ID
 * login, registration and 2FA confirmation) answers with a RegistrationBundle, so callers read the
 * session the same way. Several paths are declared more than once, and the body type sent decides
 * which server case runs.
 */
package unnamed

import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit client of the operator's sign-in API (the classic login, tokens and Dokobit e-ID),
 * registered by the network module. Its members come with the data source that calls them
 * ([AuthDataSource], implemented by [LoginViewModel]).
 */
interface AuthApi {
    @Guarded
    @POST("restapi/v1/user/login")
    suspend fun login(@Body body: LoginDataDto): RegistrationBundle

    @GET("restapi/v1/user/logout")
    suspend fun logout()

    // A refresh token the server no longer knows ends no session: the splash signs the player out
    // itself (ValidateAuthUseCase's Expired), so the calls it has in flight go on.
    @DoNotParseBody
    @POST("restapi/v1/user/refresh_token")
    suspend fun refresh(@Body body: RefreshSessionRequest): RegistrationBundle

    /**
     * A Google sign-in token is traded for the same RegistrationBundle as the classic login.
     */
    @POST("restapi/v1/user/google_login")
    suspend fun loginByToken(@Body body: GoogleSignInLoginDataDto): RegistrationBundle

    /**
     * Shares forgot_password with forgotPassword below, so the body picks the case:
     * TokenRequest(x) goes as {"email": x}.
     */
    @POST("restapi/v1/user/forgot_password")
    suspend fun passwordReset(@Body body: TokenRequest)

    @POST("restapi/v1/user/forgot_password")
    suspend fun forgotPassword(@Body body: SendForgotPasswordPhoneDataDto)

    /**
     * Sets a password without the old one; change_password below needs both.
     */
    @POST("restapi/v1/user/set_new_password")
    suspend fun setNewPassword(@Body body: SetNewPasswordDataDto)

    @POST("restapi/v1/user/settings/change_password")
    suspend fun changePassword(@Body body: NewPasswordDto)

    @POST("restapi/v1/user/forgot_username")
    suspend fun usernameReminder(@Body body: UsernameReminderDto)

    @POST("restapi/v1/user/resend_activation")
    suspend fun resendActivation(@Body body: UsernameReminderDto)

    /**
     * Both registration confirmations answer with a RegistrationBundle.
     */
    @POST("restapi/v1/user/activate_registration")
    suspend fun confirmTwoFactor(@Body body: ActivateRegistrationDto): RegistrationBundle

    @POST("restapi/v1/user/confirm_registration")
    suspend fun confirmRegistration(@Body body: RegistrationIdRequest): RegistrationBundle

    @POST("restapi/v1/user/register")
    suspend fun register(@Body fields: Map<String, @JvmSuppressWildcards Any?>): RegistrationBundle

    @POST("restapi/v1/user/registration")
    suspend fun submitRegistration(@Body fields: Map<String, @JvmSuppressWildcards Any?>): RegistrationBundle

    @POST("restapi/v1/user/check_email")
    suspend fun checkEmail(@Body body: CheckEmailExistsRequest)

    /** The registration's phone check: answers 409 when the number is in use. */
    @POST("restapi/v1/user/check_phone")
    suspend fun checkPhone(@Query("phone_number") phone: String)

    /** The registration's personal code check: whether it is valid, with the gender and birth date it holds. */
    @POST("restapi/v1/user/check_personal_code")
    suspend fun checkPersonalCode(@Body body: CheckPersonalCodeValidRequest): CheckPersonalCodeValidResponse

    /**
     * Sends a JSON body, whereas confirm_phone below puts number and code in the query of a POST.
     */
    @POST("restapi/v1/user/request_phone_confirmation")
    suspend fun requestPhoneConfirmation(@Body body: PhoneConfirmationRequest)

    @POST("restapi/v1/user/confirm_phone")
    suspend fun confirmPhone(@Query("phone_number") phone: String, @Query("code") code: String): PhoneConfirmationResponse

    @POST("restapi/v1/user/update_registration_phone")
    suspend fun updateRegistrationPhone(@Body body: UpdateRegistrationPhoneDto)

    @GET("restapi/v1/user/accept_tnc")
    suspend fun updateTerms(@Query("id") id: Int)

    /**
     * TokenRequest puts the token under "email"; the answer names its user and whether it is
     * active.
     */
    @POST("restapi/v1/user/token_info")
    suspend fun tokenInfo(@Body body: TokenRequest): TokenInfoResponse

    @POST("restapi/v1/user/sync_token")
    suspend fun syncToken(@Query("auth_key") authKey: String)

    @POST("restapi/v1/user/submit_token")
    suspend fun submitToken(@Query("token") token: String, @Query("registration_id") registrationId: Int?)

    @POST("restapi/v1/user/clear_sessions")
    suspend fun clearSessions(@Body body: Map<String, @JvmSuppressWildcards Any>)

    @POST("restapi/v1/user/session_id")
    suspend fun sessionId(@Body body: SessionIdRequest): SessionIdResponse

    /**
     * Raw, nullable JsonElement for the caller to parse; cachedAccount hits the same path with
     * cached=true fixed in the URL, and Retrofit appends auth_key after it.
     */
    @GET("restapi/v1/user/profile")
    suspend fun profile(): JsonElement?

    @GET("restapi/v1/user/account")
    suspend fun fetchAccount(@Query("auth_key") authKey: String): JsonElement?

    @GET("restapi/v1/user/account?cached=true")
    suspend fun cachedAccount(@Query("auth_key") authKey: String): JsonElement?

    @POST("restapi/v1/user/localized")
    suspend fun localized(@Body body: LongRequest): ValueResponse

    @GET("restapi/v1/user/identity_status")
    suspend fun identityStatus(): IdentityStatusResponse

    @POST("restapi/v1/contact_us/support_message")
    suspend fun supportMessage()

    @GET("restapi/v1/user/settings")
    suspend fun settings(): JsonElement?

    @GET("restapi/v1/user/status_value")
    suspend fun fetchStatus(): ValueResponse

    @GET("restapi/v1/content/countries")
    suspend fun fetchCountries(): List<CountryResponse>

    @GET("restapi/v1/content/items")
    suspend fun fetchItems(): List<ItemDto>

    /**
     * fetchCache and listCache below fix cached=true in the URL and send no other parameter.
     */
    @GET("restapi/v1/user/email_status")
    suspend fun fetchRemote(@Query("remote") remote: Boolean, @Query("email") email: String): JsonElement?

    @GET("restapi/v1/user/email_status?cached=true")
    suspend fun fetchCache(): JsonElement?

    @GET("restapi/v1/content/list")
    suspend fun listRemote(@Query("remote") remote: Boolean, @Query("query") query: String): JsonElement?

    @GET("restapi/v1/content/list?cached=true")
    suspend fun listCache(): JsonElement?

    // ---- e-ID (Dokobit) ----
    @POST("restapi/v1/dokobit/receive_pin")
    suspend fun startPin(@Body body: DokobitPinRequest): DokobitReceivePinResponseDto

    /**
     * Three calls post to receive_pin: startPin sends method and signer, this and pinWithCode,
     * declared alike, a registration id and code.
     */
    @POST("restapi/v1/dokobit/receive_pin")
    suspend fun startPinRequest(@Body body: DokobitPinCodeRequest): DokobitReceivePinResponseDto

    @POST("restapi/v1/dokobit/receive_pin")
    suspend fun pinWithCode(@Body body: DokobitPinCodeRequest): DokobitReceivePinResponseDto

    /**
     * With the signing request this answers its progress; dokobitStatus, with a session token,
     * answers a RegistrationBundle.
     */
    @POST("restapi/v1/dokobit/status")
    suspend fun pinStatus(@Body body: DokobitPinRequest): DokobitReceivePinStatusResponseDto

    @POST("restapi/v1/dokobit/status")
    suspend fun dokobitStatus(@Body body: DokobitStatusRequest): RegistrationBundle

    @POST("restapi/v1/dokobit/result")
    suspend fun dokobitResult(@Body body: DokobitStatusRequest): RegistrationBundle

    @POST("restapi/v1/dokobit/confirm")
    suspend fun confirm(): RegistrationBundle

    /**
     * Same path as submitPersonal: GET reads what the e-ID service found, POST sends fields
     * wrapped under "fields".
     */
    @GET("restapi/v1/dokobit/personal_data")
    suspend fun personalData(): DokobitPersonalDataDto

    @POST("restapi/v1/dokobit/personal_data")
    suspend fun submitPersonal(@Body body: PersonalDataDto)
}
