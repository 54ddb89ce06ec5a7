package unnamed

import android.location.Location
import kotlinx.coroutines.flow.Flow
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import com.pelvevan.domain.models.user.limits.LimitConfig
import java.io.Serializable
import java.time.ZonedDateTime
import java.util.ArrayList

/**
 * Most calls return an untyped result that callers must cast.
 */
interface AccountRepository {
    suspend fun requestAccountClosure(reason: String, comment: String, periodDays: Int?): Any?

    suspend fun getUserBasicInfo(): Any?

    /** The personal details with whether each may be changed (PersonalInfoMapper). */
    suspend fun getAccountDetails(): AccountDetails

    suspend fun getReferralCode(): Serializable?

    suspend fun getEligibleDepositMethod(): Any?

    suspend fun deleteLimit(limitData: ActiveLimitData): Any?

    /** The player's raised or removed limits that wait (profile/active_limit_requests). */
    suspend fun getActiveLimitRequests(): List<ActiveLimitData>

    suspend fun disableBiometricAuthentication(shouldDisable: Boolean): Any?

    suspend fun getRegulationStatus(): Enum<*>?

    suspend fun getCurrencyCode(): Serializable?

    /** The player's status as it is loaded, null before it is. */
    fun observeUser(): DataFlow<UserStatus?>

    /** The withdrawal methods the player's products bring. */
    suspend fun loadPaymentMethods(): List<WithdrawalMethod>

    /** The products the site offers the player. */
    suspend fun getProducts(): List<Product>

    suspend fun getEarnRewardsRatio(currentPlayerPoints: Long): Any?

    suspend fun getPlayerPromoHubReportingClaims(
        brandId: Int,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
    ): Any?

    suspend fun changePassword(oldPassword: String, newPassword: String): Any?

    suspend fun getIpOverrideSettings(): Any?

    suspend fun getLimits(): List<UserLimit>

    /** The player's session (play time) limits, as the play limits screen shows them. */
    suspend fun getPlayTimeLimits(): List<ResponsibleGamingLimit>

    /** Sets the limits of one type (the first's) to their amounts. */
    suspend fun saveLimits(limits: List<ResponsibleGamingLimit>)

    suspend fun editEmail(email: String): Any?

    suspend fun getIpConfirmationToken(): Any?

    suspend fun getAccountLimitsInfo(): Any?

    suspend fun getCurrencyPreferences(): Any?

    suspend fun getUserSecurityInfo(): Any?

    fun getJumioAccountId(): String

    /**
     * Submits the IP confirmation token.
     */
    suspend fun submitIpConfirmationToken(token: String): Any?

    suspend fun fetchUploadSseResult(sseToken: String, subCategory: String): Any?

    suspend fun updateUserAttributes(attributes: UserAttributes): Any?

    suspend fun getUserSsnNumber(moveToMyLimits: Boolean): Any?

    suspend fun getUserStatus(): Any?

    suspend fun submitProfileSubmission(submissionId: String, pickedDateMillis: Long): Any?

    suspend fun getSupportedDocuments(): Any?

    suspend fun getUploadedDocuments(): Any?

    suspend fun performSpinboostTicket(ticketId: Long): Any?

    suspend fun getPlayerPromoHubClaims(): Any?

    suspend fun getUserId(): String

    /**
     * The Jumio getters and setters are synchronous, unlike most members.
     */
    fun getJumioWorkflowId(): String

    /**
     * Returns a flow rather than suspending for one result.
     */
    fun updateUserStatus(request: UserStatusRequest): DataFlow<UserStatus>

    suspend fun updateLimit(limitData: ActiveLimitData): Any?

    /** The player's job details (restapi/v1/user/profile/job_info). */
    suspend fun getUserInfo(): JobInfo2

    /** The player's employer (restapi/v1/user/profile/employer_info). */
    suspend fun getEmployerInfo(): EmployerInfo

    suspend fun updateJobInfo(employmentStatus: String?, employer: String?, occupation: String?, industry: String?): Any?

    suspend fun updateEmployerInfo(
        name: String?,
        streetAddress: String?,
        city: String?,
        countryId: Int?,
        provinceId: Int?,
        postalCode: String?,
        businessPhoneNumber: String?,
        businessPhoneExtension: String?
    ): Any?

    suspend fun saveUserJobInfo(
        industry: String,
        employerName: String,
        occupation: String,
        occupationOther: String,
    ): Any?

    suspend fun getWalletPermissionStatus(): Any?

    suspend fun getUserSeonToken(): Any?

    suspend fun updatePersonalDetails(
        firstName: String,
        lastName: String,
        birthDate: ZonedDateTime,
        address: String,
        city: String,
        postCode: String,
        gender: Gender,
        state: String,
        country: String,
        nationality: String,
        phoneNumber: PhoneNumber,
        ssnNumber: String,
    ): Any?

    suspend fun acceptTermsAndConditions(): Any?

    suspend fun getIdentityVerificationStatusInfo(): Any?

    /** Records whether the identity check now starting is a re-verification of a known player. */
    suspend fun updateVerificationState(reverification: Boolean)

    suspend fun getCasinoViewName(): Serializable?

    suspend fun refreshUserData(): Any?

    suspend fun setLimit(limitConfig: LimitConfig): Any?

    suspend fun getResDivId(): ResDivId

    suspend fun getIbSseToken(): Serializable?

    suspend fun getDepositMethodList(): Any?

    suspend fun getActiveProfileSubmission(): Any?

    suspend fun getPromoTabData(): Any?

    suspend fun updateNotificationSettings(config: NotificationConfig): Any?

    suspend fun uploadHelpDocuments(
        firstDocument: ProfileDocument.DocumentsType,
        message: String,
        secondDocument: ProfileDocument.DocumentsType,
        thirdDocument: ProfileDocument.DocumentsType,
    ): Any?

    fun isPromptShown(promptKey: String): Boolean

    /**
     * Returns a nullable Unit, so callers may see no result.
     */
    fun clearCurrentUserData(): Unit?

    fun setJumioAccountId(jumioAccountId: String)

    fun setPersonaInquiryId(personaInquiryId: String): Unit?

    fun getPersonaInquiryId(): String

    /** The player's country (its code), where the postcode search looks. */
    fun country(): String

    suspend fun lookupPostalAddress(postalCode: String, countryCode: String): PostalAddress

    /**
     * Flow of user status updates for observers.
     */
    fun getUserStatusFlow(): DataFlow<UserStatus>

    /**
     * rememberMe is passed through with the credentials.
     */
    suspend fun loginWithCredentials(credentials: UserCredentials, rememberMe: Boolean): Any?

    suspend fun getSpinBoostTickets(promoId: Long): Any?

    suspend fun getSpinboostPromoId(): Any?

    suspend fun getFavoriteCasinoGames(): Serializable?

    suspend fun removeLimit(limitConfig: LimitConfig): Any?

    suspend fun getOneStepDepositData(): Any?

    suspend fun updateUserAddress(
        address: String,
        city: String,
        postCode: String,
        state: String,
    ): Any?

    suspend fun enableNotifications(): Any?

    suspend fun getXpStateMachineProgressData(): Any?

    suspend fun getMyRewardsPoliciesDataElements(): Any?

    suspend fun getNotificationSettings(): Any?

    suspend fun getLoyaltyTierList(): Any?

    suspend fun checkIdentityVerificationGeoCoordinates(location: Location): Any?

    @Throws(AppError.TwoFactorAuthenticationNeededError::class)
    suspend fun fetchEncryptedPasscodeFromBackend(passcode: String): Any?

    suspend fun saveUserEmployerInfo(
        employerAddress: String,
        employerCity: String,
        employerState: String,
        employmentStatus: Int?,
        employmentDuration: Int?,
        employerCountry: String,
        employerPostCode: String,
        employmentStatusOther: String,
    ): Any?

    suspend fun getRewardsTabData(request: TabDataRequest): Any?

    suspend fun isChatEnabledUser(): Any?

    fun setUserWinningsTabItems(count: Long): Unit?

    fun getUserName(): String

    /**
     * The user address read suspends.
     */
    suspend fun getUserAddress(): Any?

    suspend fun getGeocomplyRegisterPhoneData(): Any?

    suspend fun updateGeoComplyPhoneRegistered(): Any?

    fun getUserEmail(): String

    /**
     * The list of games is untyped.
     */
    suspend fun updateFavoritesList(games: List<*>): Any?

    suspend fun selectDefaultWalletCurrency(currency: String): Any?

    suspend fun getXpTabData(request: TabDataRequest): Any?

    suspend fun getKickertechPlayerDepositToken(isWebView: Boolean): Any?

    suspend fun getRecentlyPlayedCasinoGames(): Any?

    suspend fun getTransactionHistory(
        resDivId: Int,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        filters: TransactionHistoryFilters,
    ): Any?

    suspend fun saveUploadedDocumentsImages(files: ArrayList<*>): Any?

    suspend fun getIbNotificationToken(): Serializable?

    suspend fun uploadWithdrawProfileSubmissionData(submissionData: WithdrawProfileSubmissionData): Any?

    fun getUserWinningsTabItems(): DataFlow<Long>

    /**
     * Synchronous check for whether a user is logged in.
     */
    fun isUserLoggedIn(): Boolean

    /**
     * Closes the account with the reason text given.
     */
    suspend fun closeAccount(closureReason: String): Any?

    suspend fun getWithdrawProfileSubmissionData(): Any?

    suspend fun deleteDocumentImagesToDebug(): Any?

    /** Turns the signed-in state on or off; turning it on resets the session timer. */
    suspend fun updatePresenterState(enabled: Boolean): Any?

    /** Reloads the signed-in player's status from the server and stores it. */
    suspend fun refreshUserStatus(): Any?

    /** The id of the signed-in player. */
    suspend fun fetchUserId(): Long

    /** Confirms a self-exclusion of [exclusionHours] hours with the player's password. */
    suspend fun confirmWithPassword(password: String, exclusionHours: Long): Any?

    /** The ISO code of the language the app shows: the one the player saved, else the device's. */
    suspend fun getCurrentIso(): String? = org.koin.mp.KoinPlatform.getKoin().get<android.content.Context>()
        .getSharedPreferences("default_v1", android.content.Context.MODE_PRIVATE)
        .getString("KEY_LANGUAGE_SELECTED", java.util.Locale.getDefault().language)

    /** The player's status, from the local copy or the server as [policy] says. */
    fun getUserStatus(policy: FetchPolicy): Flow<UserStatus>

    /**
     * Which of the account settings' rows the player's account offers, from the player's status:
     * biometric login once the player is verified, self-exclusion unless already self-excluded,
     * the customer card when the account has one.
     */
    suspend fun loadInfo(): AccountInfo {
        val status = FlowUtils.first(getUserStatus(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE))
        return AccountInfo(
            biometricLoginAllowed = status.verified,
            showSelfExclusion = !status.presentInTheSelfExcludedList,
            showCustomerCard = status.barcode.isNotEmpty(),
        )
    }

    /** Whether the brand hides the player's full social security number on the personal forms; none of this build's brands does. */
    fun isSsnHidingEnabled(): Boolean = false

    /** Where the onboarding last sent the player (the stored onboarding status); empty until it was finished. */
    suspend fun loadAdId(): String

    /** Stores [route], where the onboarding sends the player, as the onboarding status. */
    suspend fun navigate(route: String)

    /** The player's limit changes, newest first (user/limits_history). */
    suspend fun getUserLimitHistory(): List<UserLimitHistory>

    /** Remembers [userId] as a login that has signed in on this device (KEY_KNOWN_USERS). */
    fun addKnownUser(userId: String)

    /** Signs the player's gambling contract for the period of [code] (TermsData.code). */
    suspend fun setYearLimit(code: Int): Any?

    /** Forgets what the signed-out player left: the cached status, the session cache and the player's flags. */
    suspend fun clearUserData(): Any?
}
