/*
 * Drives a registration session against RegistrationApi, keeping the session id, session token and
 * three flags in memory and overwriting them from each server response. register and requestCode
 * pass every response through processResult, then handlePendingRegistration, then
 * finishRegistration. verify skips the pending step, and loadCurrentPlan only records the session.
 * finishRegistration decides whether localSource keeps or drops the persisted session, and
 * restoreSession and loadSessionIdOrEmpty read it back.
 */
package unnamed

import timber.log.Timber

/**
 * Orchestrates the multi-step registration flow: plan selection -> step registration ->
 * optional verification -> session persistence -> credential sync.
 *
 * Uses [RegistrationApi] for the registration requests, with [StateMapper] converting
 * responses to UI states via [StateMapper.toUiState].
 */
internal class RegistrationController(
    private val registrationApi: RegistrationApi,
    private val store: AuthStore,
    private val tokenManager: AuthDataSource,
    private val syncUseCase: AccountRepository,
    private val pendingHandler: BaseStateHolder,
    private val localSource: LocalSource
) : RegistrationContract {

    /**
     * Sent with every step request; register turns a null id into an empty string.
     */
    private var sessionId: String? = null
    private var sessionToken: String? = null
    /**
     * Set true only by processResult once a non-empty key and token were stored; cleared only by
     * reset.
     */
    private var registrationPending = false
    /**
     * Cleared at the start of each handlePendingRegistration; verify never calls that, so the
     * previous value survives a verification.
     */
    private var pendingResultHandled = false
    /**
     * True before any response; each response recomputes it, and reset leaves it unchanged.
     */
    private var verificationNotRequired = true

    /** Fetches available plans and submits the default plan selection to the server. */
    override suspend fun loadCurrentPlan(): UiState {
        val plansResponse = registrationApi.fetchPlans()
        // The plan whose IsDefault attribute equals Boolean true wins, else the first item. For
        // items [A, B(IsDefault=true)] B is sent, for unflagged [A, B] A is sent, and a null or
        // empty list sends a null planId.
        val defaultPlan = plansResponse.items?.firstOrNull {
            it.attributes?.get("IsDefault") == true
        } ?: plansResponse.items?.firstOrNull()
        val selectPlanRequest =
            RegistrationRequest(null, planId = defaultPlan?.id, requestDict = BundleFactory2)
        val response = registrationApi.submitPlan(selectPlanRequest)
        // Only the session fields are updated here; no credentials are processed and nothing is
        // persisted.
        sessionId = response.sessionId
        sessionToken = response.sessionState
        verificationNotRequired = response.playerLoginResult == null
        return StateMapper.toUiState(response)
    }

    /** Whether the last pending registration result was handled. */
    override fun isPendingHandled() = pendingResultHandled

    private suspend fun finishRegistration(response: DynamicLoginResponse) {
        val authenticated = response.isAuthenticated == true
        when {
            // A null isAuthenticated counts as false. Any response that is not authenticated with
            // complete step data clears the persisted session, intermediate steps included.
            authenticated && response.stepData.isIncomplete().not() -> saveSession(response)
            else -> clearSession()
        }
    }

    /** Submits dynamic field data for a single registration step. */
    override suspend fun register(snackbarData: SnackbarUiState): UiState {
        // Built from the in-memory session, so setSessionId or restoreSession has to run first
        // when resuming a stored session.
        val stepUpdate = DynamicLoginResponse(
            sessionId = sessionId.orEmpty(),
            sessionState = sessionToken,
            goBack = snackbarData.goBack,
            stepNumber = snackbarData.stepNumber,
            stepName = snackbarData.stepName,
            stepData = snackbarData.stepData.toDataProfile(),
        )
        val response = registrationApi.submitRegistration(stepUpdate)
        sessionId = response.sessionId
        sessionToken = response.sessionState
        verificationNotRequired = response.playerLoginResult == null
        // Credentials are stored before the pending result is handled, and the session is saved or
        // cleared last.
        processResult(response.playerLoginResult)
        handlePendingRegistration(response.playerLoginResult)
        finishRegistration(response)
        return StateMapper.toUiState(response)
    }

    /** Whether the last response came without a player login result. */
    override fun isVerificationSkipped() = verificationNotRequired

    /** Submits a verification code. */
    override suspend fun verify(
        otpCode: String,
        isVerify: Long,
        responseDict: Long?
    ): UiState {
        val verifyRequest = VerifyRequest(
            otpCode = otpCode,
            isVerify = isVerify,
            responseDict = responseDict
        )
        val response = registrationApi.verifyCode(verifyRequest)
        sessionId = response.sessionId
        sessionToken = response.sessionState
        verificationNotRequired = response.playerLoginResult == null
        // Unlike register, the pending-result timeout is not handled here.
        processResult(response.playerLoginResult)
        finishRegistration(response)
        return StateMapper.toUiState(response)
    }

    override fun setSessionId(id: String) { sessionId = id }

    /**
     * Clears the stored session as well as memory; verificationNotRequired keeps its last value.
     */
    override suspend fun reset() {
        registrationPending = false
        pendingResultHandled = false
        sessionId = null
        sessionToken = null
        localSource.clearSession()
    }

    /** Whether credentials from a login result have been stored. */
    override fun isRegistrationPending() = registrationPending

    /** Fetches the login status for the current session. */
    override suspend fun requestCode(responseDict: Boolean) =
        registrationApi
            .fetchLoginStatus(
                registrationData = LoginStatusRequest(
                    sessionId = sessionId,
                    sessionState = sessionToken,
                    stepData = LoginStateRecord(resend = responseDict)
                )
            )
            .let { response ->
                sessionId = response.sessionId
                sessionToken = response.sessionState
                verificationNotRequired = response.playerLoginResult == null
                // Same processing order as register.
                processResult(response.playerLoginResult)
                handlePendingRegistration(response.playerLoginResult)
                finishRegistration(response)
                response
            }
            .let { StateMapper.toUiState(it) }

    override suspend fun restoreSession() {
        // With nothing stored, the in-memory id and token keep their current values.
        val savedSession = localSource.loadSession() ?: return
        sessionId = savedSession.sessionId
        sessionToken = savedSession.sessionState
    }

    private suspend fun saveSession(response: DynamicLoginResponse) {
        localSource.saveSession(
            LoginSessionData(
                sessionId = response.sessionId,
                sessionState = response.sessionState
            )
        )
    }

    /** Loads the persisted session ID, or returns empty string if none exists. */
    override suspend fun loadSessionIdOrEmpty(): String {
        // Reads storage rather than the in-memory sessionId, so the two can differ after
        // setSessionId.
        val savedSession = localSource.loadSession()
        return savedSession?.sessionId.orEmpty()
    }

    private suspend fun clearSession() {
        localSource.clearSession()
    }

    /**
     * Processes a server pending result.
     * If [PendingResult.timeout] is missing or not positive, skips pending processing.
     */
    internal suspend fun handlePendingRegistration(result: PendingResult?) {
        Timber.d("handlePendingRegistration with result: $result")
        // Reset first so that any early return below leaves the result reported as not handled.
        pendingResultHandled = false
        result ?: return
        val timeout = result.timeout ?: return
        // Example: a timeout of 0 or -5 returns here, so pendingHandler is not called and
        // isPendingHandled stays false.
        if (timeout <= 0) return

        pendingResultHandled = true
        pendingHandler.handle(
            PendingRegistration(
                ttlMillis = timeout,
                extraData = result.extra,
            ),
        )
    }

    private suspend fun processResult(result: PendingResult?) {
        // Key and token must both be non-null and non-empty; otherwise nothing is stored or
        // synced.
        val authKey = result?.key.takeUnless { it.isNullOrEmpty() } ?: return
        val token = result?.token.takeUnless { it.isNullOrEmpty() } ?: return

        registrationPending = true
        store.process(
            AuthKeyWithToken(
                key = authKey,
                token = token
            )
        )
        // A missing userId is passed on as an empty player id.
        store.handle(
            RequestData(
                playerId = result?.userId.orEmpty(),
            )
        )

        result?.lastSyncTime?.let { lastSyncTime ->
            tokenManager.setLastSyncTime(lastSyncTime)
        }

        // Any exception from syncAccount is swallowed, so a failed sync does not fail the
        // registration step.
        runCatching { syncUseCase.syncAccount() }
    }

}
