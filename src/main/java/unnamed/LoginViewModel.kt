/*
 * Turns AuthApi responses into a stored session or a typed AppError for the AuthDataSource
 * contract. Several login paths share one shape: call the API, pass the response to
 * checkAccountRestrictions, and map its status string and verification fields to exceptions. Only
 * when both authKey and token are present do they save them through authKeyStore, give the refresh
 * token to tokenService and return the user id. logout clears those stores, the time stores and
 * syncService, and removes saved login keys from SharedPreferences. The registration methods
 * flatten RegisterDataBundle into string-keyed maps, using buildRegistrationFields for personal
 * data.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.auth.DokobitReceivePersonalDataResponse
import com.pelvevan.domain.models.auth.DokobitReceivePin
import com.pelvevan.domain.models.auth.DokobitReceivePinResponse
import com.pelvevan.domain.models.auth.DokobitReceivePinStatusResponse
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.RegisterDataBundle
import java.time.ZonedDateTime
import java.util.Locale

/**
 * sendFingerprint decides whether loginWithCredentials attaches the device's android id.
 * requireAuthToken gates refreshAuthToken, which throws MissingAuthToken at once when it is false.
 */
class LoginViewModel(
    private val api: AuthApi,
    private val preferences: SharedPreferences,
    private val authKeyStore: BaseScreenViewModel,
    private val tokenService: SharedPrefsTokenStore,
    private val lastSeenStore: LongRepository,
    private val syncService: SyncService,
    private val lastSyncTimeStore: LongValueHolder,
    private val gson: Gson,
    private val featureFlags: FeatureFlags,
    private val affiliateApi: AffiliateApi<AppsFlyerSubscription>,
    private val loginTimeTracker: LongSource,
    private val tokenRefresher: CoroutineSettings,
    private val fingerprintProvider: DeviceFingerprintProvider,
    private val sendFingerprint: Boolean,
    private val requireAuthToken: Boolean
) : AuthDataSource {

    /**
     * loginWithCredentials, confirmLogin and validateAuthResponse share this list. An errorCode
     * found in it becomes AccountVerificationNeededError with id 0 and the isRequired flag from
     * verificationDetails. For example, errorCode 19 with no verificationDetails gives (0, false).
     */
    companion object {
        // Error codes that require the account to be verified first
        val verificationErrorCodes = listOf(18, 19, 21, 35, 36)
    }

    /**
     * Passes the remote call and the cache call to createFlow with FetchPolicy.REMOTE and returns
     * the first value FlowUtils.collectFirst yields. remote and email go straight through to
     * api.fetchRemote.
     */
    override suspend fun fetchRemoteOrCached(
        email: String,
        remote: Boolean
    ): Any? = FlowUtils.collectFirst(createFlow(
        { api.fetchRemote(remote, email) },
        { api.fetchCache() },
        FetchPolicy.REMOTE
    ))

    /**
     * Arguments are passed to ItemDto by position, so their order must match its constructor.
     */
    override suspend fun fetchItemList(): List<ItemDto> = api.fetchItems()
        .map { item -> ItemDto(item.name, item.description, item.imageUrl, item.url, item.category, item.id) }

    override suspend fun fetchStatusValue(): Any? = api.fetchStatus().value

    override suspend fun fetchCountryList(): List<CodedText> = api.fetchCountries()
        .map { country -> CodedText(country.id, country.name) }

    override suspend fun fetchSettings() = api.settings()

    /**
     * Reads only the locally held last sync time; no request is made.
     */
    override suspend fun refreshSession() = lastSyncTimeStore.get()

    /**
     * Only "ok" returns, and it returns 0L. The three known states become DokobitError subtypes. A
     * null status or any other string throws UnknownNetworkError.
     */
    override suspend fun checkDokobitStatus(token: String): Long =
        api.dokobitStatus(DokobitStatusRequest(token)).status
            ?.let {
                when (it) {
                    "canceled" -> throw AppError.DokobitError.Canceled
                    "waiting" -> throw AppError.DokobitError.Waiting
                    "error" -> throw AppError.DokobitError.Error
                    "ok" -> 0L
                    else -> throw AppError.UnknownNetworkError
                }
            } ?: throw AppError.UnknownNetworkError

    override suspend fun loginWithCredentials(loginData: LoginData): Long {
        // Clearing first means a login that throws leaves no earlier auth key in authKeyStore.
        authKeyStore.clear()
        // A blank android id is treated like a disabled flag. In both cases the fourth
        // LoginDataDto argument is null, not an empty map.
        val fingerprint =
            if (sendFingerprint) fingerprintProvider.androidId().takeIf { item -> item.isNotBlank() } else null
        val dto = LoginDataDto(
            loginData.login, loginData.password, loginData.pin,
            if (fingerprint != null) mapOf("DeviceFingerprint" to fingerprint) else null
        )
        val apiBundle = api.login(dto)
        // The login time is recorded only when firstLogin is exactly true; null or false leaves
        // loginTimeTracker untouched.
        if (apiBundle.firstLogin == true) {
            loginTimeTracker.set(System.currentTimeMillis())
        }
        // This runs before any verification check, so tokenRefresher sees the limits even when the
        // login then throws.
        checkAccountRestrictions(apiBundle)
        val pendingVerificationId = apiBundle.verification?.id
        val verificationId = apiBundle.verificationId
        // Checks run in a fixed order: nested verification id above 0, then a listed errorCode,
        // then top-level verificationId above 0, then success. With verification.id 0, errorCode
        // 35 and verificationId 7, the second branch throws (0, isRequired), not (7, false).
        return when {
            pendingVerificationId != null && pendingVerificationId > 0 -> {
                throw AppError.AccountVerificationNeededError(pendingVerificationId, false)
            }
            apiBundle.errorCode?.takeIf {
                verificationErrorCodes.contains(it)
            } != null -> {
                throw AppError.AccountVerificationNeededError(
                    0, apiBundle.verificationDetails?.isRequired ?: false
                )
            }
            verificationId != null && verificationId > 0 -> {
                throw AppError.AccountVerificationNeededError(verificationId, false)
            }
            else -> {
                val authKey = apiBundle.authKey
                val token = apiBundle.token
                // A session is saved only when both values are present. A missing refresh token is
                // stored as an empty string.
                if (authKey != null && token != null) {
                    authKeyStore.save(AuthKeyWithToken(authKey, token))
                    tokenService.update(RefreshTokenRequest(apiBundle.refreshToken ?: ""))
                    apiBundle.userId
                } else {
                    // twoFactorRequired is consulted only when the key or token is missing, so a
                    // response carrying both a session and the flag counts as a success.
                    if (apiBundle.twoFactorRequired == true) {
                        throw AppError.TwoFactorAuthenticationNeededError
                    }
                    throw AppError.UnknownNetworkError
                }
            }
        }
    }

    /**
     * This method skips checkAccountRestrictions. The known states map to DokobitError, and any
     * other non-null status, "ok" included, throws UnknownNetworkError. Only a null status reaches
     * the key and token check.
     */
    override suspend fun waitForDokobitResult(token: String): Long {
        val resp = api.dokobitResult(DokobitStatusRequest(token))
        when (resp.status) {
            "canceled" -> throw AppError.DokobitError.Canceled
            "waiting" -> throw AppError.DokobitError.Waiting
            "error" -> throw AppError.DokobitError.Error
            else -> {
                if (resp.status != null) {
                    throw AppError.UnknownNetworkError
                }
            }
        }
        val authKey = resp.authKey
        val sessionToken = resp.token
        if (authKey == null || sessionToken == null) {
            throw AppError.UnknownNetworkError
        }
        authKeyStore.save(AuthKeyWithToken(authKey, sessionToken))
        tokenService.update(RefreshTokenRequest(resp.refreshToken ?: ""))
        return resp.userId
    }

    /**
     * Order: restrictions first, then status, then the listed error codes, then verificationId.
     * Status handling matches waitForDokobitResult.
     */
    override suspend fun confirmLogin(): Long {
        val authBundle = api.confirm()
        checkAccountRestrictions(authBundle)
        when (authBundle.status) {
            "canceled" -> throw AppError.DokobitError.Canceled
            "waiting" -> throw AppError.DokobitError.Waiting
            "error" -> throw AppError.DokobitError.Error
            else -> {
                if (authBundle.status != null) {
                    throw AppError.UnknownNetworkError
                }
            }
        }
        if (authBundle.errorCode?.takeIf { verificationErrorCodes.contains(it) } != null) {
            throw AppError.AccountVerificationNeededError(
                0, authBundle.verificationDetails?.isRequired ?: false
            )
        }
        // Any non-null verificationId throws here, including 0, whereas loginWithCredentials needs
        // a value above 0.
        authBundle.verificationId?.let { id ->
            throw AppError.AccountVerificationNeededError(id, false)
        }
        val authKey = authBundle.authKey
        val token = authBundle.token
        if (authKey == null || token == null) {
            throw AppError.UnknownNetworkError
        }
        authKeyStore.save(AuthKeyWithToken(authKey, token))
        tokenService.update(RefreshTokenRequest(authBundle.refreshToken ?: ""))
        return authBundle.userId
    }

    /**
     * confirmPhoneCode and loginByToken use this. Any non-null status throws, because these
     * responses carry no Dokobit states.
     */
    suspend fun validateAuthResponse(authBundle: RegistrationBundle): Long {
        checkAccountRestrictions(authBundle)
        if (authBundle.status != null) {
            throw AppError.UnknownNetworkError
        }
        if (authBundle.errorCode?.takeIf { verificationErrorCodes.contains(it) } != null) {
            throw AppError.AccountVerificationNeededError(
                0, authBundle.verificationDetails?.isRequired ?: false
            )
        }
        authBundle.verificationId?.let { id ->
            throw AppError.AccountVerificationNeededError(id, false)
        }
        val authKey = authBundle.authKey
        val token = authBundle.token
        if (authKey != null && token != null) {
            authKeyStore.save(AuthKeyWithToken(authKey, token))
            tokenService.update(RefreshTokenRequest(authBundle.refreshToken ?: ""))
            return authBundle.userId
        } else {
            throw AppError.UnknownNetworkError
        }
    }

    override suspend fun updateTermsAcceptance(id: Int) = api.updateTerms(id)

    override suspend fun loadAccountInfo() = lastSeenStore.get()

    /**
     * Stores are cleared before preferences, and the in-memory session is gone even if the
     * preference write lands later. apply() updates the in-memory preferences at once and writes
     * to disk asynchronously.
     */
    override suspend fun logout() {
        lastSyncTimeStore.clear()
        authKeyStore.clear()
        tokenService.clear()
        lastSeenStore.clear()
        syncService.clear()
        // Both branches remove LOGIN_DATA_DEFAULT, which saveLoginData writes, and USER_PASSWORD.
        // The PIN key, id, salt and biometric entries are removed only when
        // AppVariant.keepsPinOnLogout() is false.
        if (AppVariant.keepsPinOnLogout()) {
            preferences.edit()
                .remove("LOGIN_DATA_DEFAULT")
                .remove("USER_PASSWORD")
                .apply()
        } else {
            preferences.edit()
                .remove("LOGIN_DATA_DEFAULT")
                .remove("KEY_LOGIN_PIN_KEY")
                .remove("KEY_LOGIN_PIN_ID")
                .remove("KEY_LOGIN_PIN_SALT")
                .remove("LOGIN_PIN_BIOMETRIC")
                .remove("USER_PASSWORD")
                .apply()
        }
    }

    /**
     * There is no status or restriction check here. A response without key and token but with
     * twoFactorRequired true asks for another code round; anything else missing throws
     * UnknownNetworkError.
     */
    override suspend fun confirmTwoFactorLogin(activation: RegistrationActivation): Long {
        val bundle = api.confirmTwoFactor(
            ActivateRegistrationDto(activation.registrationId, activation.code, activation.password)
        )
        val authKey = bundle.authKey
        val token = bundle.token
        if (authKey != null && token != null) {
            authKeyStore.save(AuthKeyWithToken(authKey, token))
            tokenService.update(RefreshTokenRequest(bundle.refreshToken ?: ""))
            return bundle.userId
        }
        if (bundle.twoFactorRequired == true) {
            throw AppError.TwoFactorAuthenticationNeededError
        }
        throw AppError.UnknownNetworkError
    }

    override suspend fun startDokobitPin(pin: DokobitReceivePin): DokobitReceivePinResponse {
        val start = api.startPin(
            DokobitPinRequest(
                pin.method, pin.personalCode, pin.type, pin.phone, pin.registrationId
            )
        )
        // The auth key and token are saved as soon as the PIN flow starts, before any status is
        // known.
        authKeyStore.save(AuthKeyWithToken(start.authKey, start.token))
        return DokobitReceivePinResponse(start.controlCode, start.token)
    }

    /**
     * The response object is built first, and its status is validated inside apply. Only "ok"
     * returns it; a null status falls to else and throws UnknownNetworkError.
     */
    override suspend fun checkDokobitPinStatus(pin: DokobitReceivePin): DokobitReceivePinStatusResponse =
        api.pinStatus(
            DokobitPinRequest(
                pin.method, pin.personalCode, pin.type, pin.phone, pin.registrationId
            )
        ).let { response ->
            DokobitReceivePinStatusResponse(response.status).apply {
                when (status) {
                    "canceled" -> throw AppError.DokobitError.Canceled
                    "waiting" -> throw AppError.DokobitError.Waiting
                    "error" -> throw AppError.DokobitError.Error
                    "ok" -> {}
                    else -> throw AppError.UnknownNetworkError
                }
            }
        }

    override suspend fun submitPersonalData(fields: LinkedHashMap<String, Any>) =
        api.submitPersonal(PersonalDataDto(fields))

    override suspend fun submitRegistration(bundle: RegisterDataBundle) {
        // Only an entry that is exactly true counts. A missing or false newsletter consent sends
        // false.
        val newsletter = bundle.consentData[ConsentItem.Newsletter] == true
        // deposit terms consent is sent for both terms fields
        val depositTerms = if (bundle.consentData[ConsentItem.Terms] == true) 1 else 0
        val request = mutableMapOf<String, Any?>(
            "email" to (bundle.email ?: ""),
            "newsletter" to newsletter
        )
        // contract_period is added only when a contract is chosen.
        bundle.registrationContract?.let { contract ->
            request["contract_period"] = RegistrationContractCode.toPeriod(contract)
        }
        request["deposit_terms_of_service"] = depositTerms
        request["terms_of_service"] = depositTerms
        request["language_id"] = languageId()
        // These entries are written after the fixed keys, so on a key clash the personal-data
        // value wins. One field can add several keys; for example, Citizenship adds citizenship
        // and country_id.
        bundle.personalData.flatMap { (field, value) ->
            buildRegistrationFields(field, value).asSequence()
        }.forEach { item -> request[item.first] = item.second }
        bundle.registrationSource?.let { source -> request["registration_source"] = source.toInt() }
        affiliateApi.get()?.let { tracking ->
            tracking.sub1?.let { code -> request["affiliate_tracker_code"] = code }
        }
        // A null errorCode is success. A positive code throws DokobitError.Error. Zero or a
        // negative code throws UnknownNetworkError, so errorCode 0 counts as a failure.
        val errorCode = api.submitRegistration(request).errorCode
        when {
            errorCode == null -> return
            errorCode > 0 -> throw AppError.DokobitError.Error
            else -> throw AppError.UnknownNetworkError
        }
    }

    override suspend fun registerUser(bundle: RegisterDataBundle): Pair<Long, Boolean> {
        val newsletter = bundle.consentData[ConsentItem.Newsletter] == true
        // The as Boolean? cast throws ClassCastException for a non-Boolean entry. A missing entry
        // gives null, and the key is then left out.
        val isPolitician = bundle.consentData[ConsentItem.NotPolitician] as Boolean?
        val depositTerms = bundle.consentData[ConsentItem.Terms] as Boolean?
        val fields = mutableMapOf<String, Any?>(
            "login" to (bundle.email ?: ""),
            "email" to (bundle.email ?: ""),
            "password" to (bundle.password ?: ""),
            "newsletter" to newsletter,
            "language_id" to languageId()
        )
        // Unlike submitRegistration, deposit terms go as a Boolean, and only when the consent
        // entry exists.
        depositTerms?.let { term -> fields["deposit_terms_of_service"] = term }
        bundle.personalData.flatMap { (field, value) ->
            buildRegistrationFields(field, value).asSequence()
        }.forEach { item -> fields[item.first] = item.second }
        // The consent records "not a politician", so the value is inverted: NotPolitician true
        // sends is_politician false.
        isPolitician?.let { politician -> fields["is_politician"] = !politician }
        // Job info is added after the personal data, so its citizenship, defaulted to "", replaces
        // any citizenship from personalData. job_category is sent as-is, even when null.
        fields.putAll(
            buildMap {
                bundle.registrationFields?.let { info ->
                    put("job_category", info.jobCategory)
                    put("job_description", info.jobDescription ?: "")
                    put(
                        "job_detailed_description",
                        info.jobDetailedDescription ?: ""
                    )
                    put("citizenship", info.citizenship ?: "")
                }
            }
        )
        bundle.registrationSource?.let { source -> fields["registration_source"] = source.toInt() }
        bundle.registrationContract?.let { contract ->
            fields["contract_period"] = RegistrationContractCode.toPeriod(contract)
        }
        fields.putAll(
            buildMap {
                affiliateApi.get()?.let { tracking ->
                    tracking.sub1?.let { code ->
                        put(
                            "affiliate_tracker_code",
                            code
                        )
                    }
                }
            }
        )
        val response = api.register(fields)
        val verificationId = response.verificationId
        val authKey = response.authKey
        val token = response.token
        // A non-null verificationId returns (id, false) without saving anything, even when key and
        // token are present. Otherwise both are required, and the result is (userId, true). The
        // Boolean tells the caller whether a session was stored.
        return when {
            verificationId != null -> Pair(verificationId.toLong(), false)
            authKey == null || token == null -> throw AppError.UnknownNetworkError
            else -> {
                authKeyStore.save(AuthKeyWithToken(authKey, token))
                tokenService.update(RefreshTokenRequest(response.refreshToken ?: ""))
                Pair(response.userId, true)
            }
        }
    }

    override suspend fun refreshAuthToken(): Any? {
        if (!requireAuthToken) {
            throw AppError.AuthError.MissingAuthToken
        }
        // A missing stored token and an empty one both throw MissingAuthToken before any request.
        val token = tokenService.fetch()
            ?: throw AppError.AuthError.MissingAuthToken
        if (token.token.length <= 0) {
            throw AppError.AuthError.MissingAuthToken
        }
        api.refresh(RefreshSessionRequest(token.token)).let { bundle ->
            val authKey = bundle.authKey
            val sessionToken = bundle.token
            // When key or token is missing, the stores keep their old values, but
            // checkAccountRestrictions still runs and its result is returned.
            if (authKey != null && sessionToken != null) {
                authKeyStore.save(AuthKeyWithToken(authKey, sessionToken))
                tokenService.update(RefreshTokenRequest(bundle.refreshToken ?: ""))
            }
            return checkAccountRestrictions(bundle)
        }
    }

    override suspend fun process(authKey: AuthKeyWithToken) =
        authKeyStore.save(authKey)

    override suspend fun execute() = authKeyStore.get()

    /**
     * A null authResponse returns null without touching any store.
     */
    override suspend fun confirmPhoneCode(phone: String, code: String) =
        api.confirmPhone(phone, code).authResponse?.let { validateAuthResponse(it) }

    override suspend fun saveLastSeen(time: Long) = lastSeenStore.set(time)

    override suspend fun fetchLocalizedValue(id: Int) =
        api.localized(LongRequest(id)).value

    override suspend fun requestPasswordReset(token: String) =
        api.passwordReset(TokenRequest(token))

    /**
     * Only the approved status literal yields the user id; every other status throws
     * UnknownNetworkError.
     */
    override suspend fun checkIdentityVerification(): Long =
        api.identityStatus().let { identity ->
            if (identity.status == "IDENFY_APPROVED") {
                identity.userId
            } else {
                throw AppError.UnknownNetworkError
            }
        }

    override suspend fun sendSupportMessage() = api.supportMessage()

    /**
     * Like startDokobitPin, it saves the returned key and token immediately, keyed here by
     * registration id and code instead of personal data.
     */
    override suspend fun startPinRequest(registrationId: Int?, code: String?): DokobitReceivePinResponse =
        api.startPinRequest(DokobitPinCodeRequest(registrationId, code)).let { start ->
            authKeyStore.save(AuthKeyWithToken(start.authKey, start.token))
            DokobitReceivePinResponse(start.controlCode, start.token)
        }

    override suspend fun getTokenInfo(token: String): TokenInfo =
        api.tokenInfo(TokenRequest(token)).let { response ->
            TokenInfo(response.user.username, response.user.email, response.active)
        }

    /**
     * A stored auth key is always required. When requireStoredToken is true, a stored refresh
     * token must also exist, though only the auth key is sent.
     */
    override suspend fun syncAuthToken(requireStoredToken: Boolean) {
        val authKey = authKeyStore.get()
            ?: throw AppError.AuthError.MissingAuthToken
        if (requireStoredToken) {
            tokenService.fetch() ?: throw AppError.AuthError.MissingAuthToken
        }
        api.syncToken(authKey.key)
    }

    override suspend fun resendActivation(email: String) =
        api.resendActivation(UsernameReminderDto(email))

    override suspend fun setLastSyncTime(time: Long) =
        lastSyncTimeStore.set(time)

    override suspend fun fetchProfile() = api.profile()

    /**
     * Status handling matches waitForDokobitResult: only a null status yields the personal data.
     */
    override suspend fun fetchDokobitPersonalData(): DokobitReceivePersonalDataResponse {
        val personal = api.personalData()
        when (personal.status) {
            "canceled" -> throw AppError.DokobitError.Canceled
            "waiting" -> throw AppError.DokobitError.Waiting
            "error" -> throw AppError.DokobitError.Error
            else -> {
                if (personal.status != null) {
                    throw AppError.UnknownNetworkError
                }
            }
        }
        return DokobitReceivePersonalDataResponse(
            personal.firstName, personal.lastName, personal.personalCode, personal.country, personal.dateOfBirth
        )
    }

    override suspend fun loginByToken(token: String) =
        validateAuthResponse(
            api.loginByToken(GoogleSignInLoginDataDto(token))
        )

    /**
     * Only the first limit is used. Null or empty limits pass (null, null) to
     * tokenRefresher.fetchData. For example, limits [(A, 500), (B, 100)] give fetchData(A, 500).
     */
    suspend fun checkAccountRestrictions(response: RegistrationBundle): Any? {
        val (first, second) = response.limits?.map { limit ->
            limit.type to limit.value
        }.orEmpty().firstOrNull() ?: (null to null)
        return tokenRefresher.fetchData(first, second?.toInt())
    }

    override suspend fun requestEmailCheck(email: String) =
        api.checkEmail(CheckEmailExistsRequest(email))

    override suspend fun isValid(phone: String): Boolean {
        api.checkPhone(phone)
        return false
    }

    override suspend fun handle(token: RefreshTokenRequest) =
        tokenService.update(token)

    /**
     * Unlike startPinRequest, the returned token is not saved to authKeyStore.
     */
    override suspend fun requestPinWithCode(code: String): DokobitReceivePinResponse =
        api.pinWithCode(DokobitPinCodeRequest(null, code))
            .let {
                DokobitReceivePinResponse(it.controlCode, it.token)
            }

    override suspend fun requestPhoneConfirmation(phone: String, code: String, resend: Boolean) =
        api.requestPhoneConfirmation(PhoneConfirmationRequest(phone, code, resend))

    override suspend fun submitNewPassword(data: ChangePasswordData) =
        api.changePassword(NewPasswordDto(data.newPassword, data.oldPassword))

    override suspend fun setNewPassword(data: ResetPasswordData) =
        api.setNewPassword(SetNewPasswordDataDto(data.newPassword, data.emailCode, data.username))

    override suspend fun syncAffiliateData() {
        affiliateApi.get()
    }

    override suspend fun submitToken(authKey: AuthKeyWithToken, registrationId: Int?) =
        api.submitToken(authKey.token, registrationId)

    override suspend fun fetchAccountData(forceRemote: Boolean): Any? {
        // A stored key must exist before the fetch, and the same key is used for both the remote
        // call and the cache call.
        val authKey = authKeyStore.get()?.key
            ?: throw AppError.AuthError.MissingAuthToken
        // forceRemote false lets cached account data answer first.
        val policy = if (forceRemote) FetchPolicy.REMOTE else FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE
        val account = FlowUtils.collectFirst(
            createFlow(
                { api.fetchAccount(authKey) },
                { api.cachedAccount(authKey) },
                policy
            )
        )
        // the stored auth key must still be the one the data was loaded for
        verifyTokenMatches(authKey)
        return account
    }

    /**
     * There are no status or verification checks here; only a missing key or token throws.
     */
    override suspend fun confirmRegistration(registrationId: Int): Long {
        val response = api.confirmRegistration(RegistrationIdRequest(registrationId))
        val authKey = response.authKey
        val token = response.token
        if (authKey == null || token == null) {
            throw AppError.UnknownNetworkError
        }
        authKeyStore.save(AuthKeyWithToken(authKey, token))
        tokenService.update(RefreshTokenRequest(response.refreshToken ?: ""))
        return response.userId
    }

    /**
     * A null stored value also counts as a mismatch. If logout clears the store while
     * fetchAccountData waits, the fetch throws instead of returning data for the old key.
     */
    suspend fun verifyTokenMatches(authKey: String) {
        val saved = authKeyStore.get()
        if (saved?.key != authKey) {
            throw AppError.AuthError.MissingAuthToken
        }
    }

    override suspend fun clearAllSessions() =
        api.clearSessions(emptyMap())

    override suspend fun fetchSessionId(code: String) =
        api.sessionId(SessionIdRequest(code))
            .sessionId

    override suspend fun requestUsernameReminder(email: String) =
        api.usernameReminder(UsernameReminderDto(email))

    /**
     * This has the same remote-then-cache shape as fetchRemoteOrCached, with query passed to
     * api.listRemote.
     */
    override suspend fun fetchListWithRefresh(remote: Boolean, query: String): Any? =
        FlowUtils.collectFirst(
            createFlow(
                { api.listRemote(remote, query) },
                { api.listCache() },
                FetchPolicy.REMOTE
            )
        )

    override suspend fun requestPasswordRecovery(phone: String) =
        api.forgotPassword(SendForgotPasswordPhoneDataDto(phone))

    override suspend fun updateProfile(phone: String, code: String, registrationId: Int) =
        api.updateRegistrationPhone(
            UpdateRegistrationPhoneDto(phone, registrationId, code)
        )

    /**
     * Returns no pairs for a null value or a field it does not handle. A field that needs several
     * API keys returns several pairs.
     */
    fun buildRegistrationFields(field: FieldKey, value: Any?): List<Pair<String, Any?>> {
        if (value == null) {
            return emptyList()
        }
        return when (field) {
            // The value is formatted only when the flag is on and it is a ZonedDateTime. Otherwise
            // the raw object is sent unchanged.
            FieldKey.DateOfBirth -> listOf(
                "date_of_birth" to if (featureFlags.isBirthDateFormatted()) {
                    (value as? ZonedDateTime)?.format(DateFormats.dateFormatter) ?: value
                } else {
                    value
                }
            )
            FieldKey.FirstName -> listOf(
                "firstname" to value.toString()
            )
            FieldKey.MiddleName -> listOf(
                "middlename" to value.toString()
            )
            FieldKey.LastName -> listOf(
                "lastname" to value.toString()
            )
            FieldKey.Address, FieldKey.AddressLine -> listOf("address" to value.toString())
            FieldKey.City -> listOf("city" to value.toString())
            FieldKey.ZipCode -> listOf("postal_code" to value.toString())
            // citizenship is the whole value's toString. country_id is its code when the value is
            // a CodedText, else "".
            FieldKey.Citizenship -> listOf(
                "citizenship" to value.toString(),
                "country_id" to ((value as? CodedText)?.code ?: "")
            )
            // The unchecked cast throws if a province value isn't a province.
            FieldKey.Province -> (value as ProvinceEntity).let {
                // The province id is sent as a string, not a number.
                listOf(
                    "state" to it.name,
                    "province_id" to it.id.toString()
                )
            }
            FieldKey.Phone -> listOf(
                "phone_number" to value.toString()
            )
            FieldKey.SsnFull -> listOf(
                "social_security_number" to value.toString()
            )
            // When the flag is off, takeIf yields null, and the trailing elvis turns it into an
            // empty list.
            FieldKey.PersonalCode -> {
                listOf(
                    "personal_code" to value.toString()
                ).takeIf { featureFlags.isPersonalCodeEnabled() }
            }
            // Mapping applies only when the flag is on and the value is a Gender; otherwise the
            // raw value goes through.
            FieldKey.Gender -> listOf(
                "gender" to (if (featureFlags.isGenderMapped() && value is Gender) {
                    Genders.toApiValue(value)
                } else {
                    value
                })
            )
            else -> null
        } ?: emptyList()
    }

    /**
     * Converts the default locale's language code through LanguageMapper into the numeric
     * language_id sent with registration.
     */
    private fun languageId(): Int {
        return LanguageMapper.toIndex(LanguageMapper.fromLanguageCode(Locale.getDefault().language))
    }

    /**
     * Stored as Gson JSON under the same key that logout removes.
     */
    override fun saveLoginData(data: LoginData) {
        preferences.edit()
            .putString(
                "LOGIN_DATA_DEFAULT",
                gson.toJson(data)
            )
            .apply()
    }

    /**
     * A missing entry passes null to Gson, which returns null. Malformed JSON throws inside
     * runCatching and also yields null.
     */
    override fun getSavedLoginData(): LoginData? = runCatching {
        gson.fromJson(
            preferences.getString("LOGIN_DATA_DEFAULT", null),
            LoginData::class.java
        )
    }.getOrNull()

    // Fields of the registration request
    enum class RegistrationField {
        LOGIN,
        EMAIL,
        PASSWORD,
        NEWSLETTER,
        LANGUAGE_ID,
        IS_POLITICIAN,
        ADDRESS,
        CITY,
        DATE_OF_BIRTH,
        FIRSTNAME,
        LASTNAME,
        PHONE_NUMBER,
        SOCIAL_SECURITY_NUMBER,
        PERSONAL_CODE,
        STATE,
        PROVINCE_ID,
        POSTAL_CODE,
        CITIZENSHIP,
        COUNTRY_ID,
        MIDDLENAME,
        GENDER,
        JOB_CATEGORY,
        JOB_DESCRIPTION,
        JOB_DETAILED_DESCRIPTION,
        REGISTRATION_SOURCE,
        DEPOSIT_TERMS,
        APPSFLYER_AFFILIATE_TRACKER_CODE,
        TERMS,
        REGISTRATION_CONTRACT,
    }
}
