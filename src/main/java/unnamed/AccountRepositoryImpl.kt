/*
 * Implements the account repository by turning remote API responses into app models and keeping
 * small account flags in local stores and SharedPreferences. Most reads call one api method and
 * map the DTO field by field, falling back to UNKNOWN, null or empty values for codes the app does
 * not recognize. Most writes build a request object and return the result untyped. The user status
 * is the shared hub: getUserStatus either fetches it, writing both userStatusRepository's cache
 * and currentUserStatus, or reads the cache. Many getters read currentUserStatus.current()
 * synchronously, so they see null until a fetch or cache read has run. Limit reads and writes
 * share private helpers that translate period names and limit types, and the interface members
 * near the end delegate to the earlier calls or fail with UnsupportedOperationException.
 */
package unnamed

import android.content.SharedPreferences
import android.location.Address
import android.location.Location
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import com.pelvevan.domain.models.user.limits.LimitConfig
import com.pelvevan.domain.models.user.UserValidatorStatus
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import okhttp3.MultipartBody

/**
 * Every dependency is a constructor property. prefs holds known users, the VIP onboarding date,
 * prompt flags, identity-vendor ids and the data behind OnboardingStatusStorage, while
 * passwordPrefs is a separate SharedPreferences used only for the stored password key.
 */
class AccountRepositoryImpl(
    val api: PersonalApi,
    val prefs: SharedPreferences,
    val userStatusRepository: UserStatusHolder,
    val sessionCache: SessionCache,
    val booleanPresenter: BooleanPresenter,
    val stateSource: BooleanStateSource,
    val reminderFlagStore: ReminderFlagStore,
    val depositRepository: DepositRepository,
    val onboardingStore: OnboardingStore,
    val currentUserStatus: CurrentUserStatusHolder,
    val introShownStore: BooleanMapSource,
    val usernameStore: UsernameStore,
    val emailStore: EmailStore,
    val logger: AppLogger,
    val quickLoginStore: QuickLoginStore,
    val configProvider: ConfigProvider,
    val passwordPrefs: SharedPreferences,
    val sessionResetter: SessionResetter,
    val analytics: AppsFlyerTracker,
    val appearanceStore: AppearanceStore,
    val sessionCookieStore: SessionHandler
) : AccountRepository {

    /**
     * Stream of session start timestamps. saveSessionStart offers each saved value through tryEmit
     * and clearUserData offers 0. getSessionCacheFlow exposes it read-only, and only while the
     * session timer is enabled.
     */
    val lastSyncDate = FlowFactory.create<Long>()

    init {
        FlowFactory.create<Long>()
    }

    /**
     * Shares ContactDetailsRequest with updateContactDetails. This call fills email, phone and the
     * optional code and leaves address and password null, the reverse of the update call.
     */
    suspend fun verifyContactDetails(email: String, phoneNumber: String, code: Int?): Any? {
        val request = ContactDetailsRequest(email, phoneNumber, null, null, code)
        return api.verifyContactDetails(request)
    }

    /**
     * Each DTO field is a wrapper whose value is unwrapped. Province and country ids are converted
     * to Long and Int, and a null id stays null.
     */
    override suspend fun getEmployerInfo(): EmployerInfo {
        val dto = api.getEmployerInfo()
        return EmployerInfo(
            dto.name.value,
            dto.streetAddress.value,
            dto.city.value,
            dto.provinceId.value?.toLong(),
            dto.countryId.value?.toInt(),
            dto.postalCode.value,
            dto.businessPhoneNumber.value,
            dto.businessPhoneExtension.value
        )
    }

    /**
     * Maps each server currency to the enum entry whose code matches, ignoring case. Codes the
     * enum lacks are dropped, so the result can be shorter than the response: for example, codes
     * usd and xyz give only the entry for usd.
     */
    suspend fun getCurrencies(): List<CurrencyCode> {
        return api.getCurrencies().mapNotNull { currency ->
            CurrencyCode.entries.firstOrNull { it.code.equals(currency.code, ignoreCase = true) }
        }
    }

    override suspend fun getDepositMethodList(): Any? {
        return depositRepository.fetchPaymentMethods()
    }

    override suspend fun deleteLimit(data: ActiveLimitData): Any? {
        val request = CancelLimitRequest(data.activationCode)
        return api.cancelRequestedLimit(request)
    }

    /**
     * The session is reset only when the presenter is being enabled; disabling just stores false.
     */
    override suspend fun updatePresenterState(enabled: Boolean): Any? {
        if (enabled) {
            sessionResetter.reset()
        }
        return booleanPresenter.set(enabled)
    }

    /**
     * A mode that was never stored reads as AUTO.
     */
    suspend fun getAppearanceMode(): AppearanceMode {
        return appearanceStore.get() ?: AppearanceMode.AUTO
    }

    /**
     * Period and action are matched by label, ignoring case, and the type by exact code. Each
     * falls back to its UNKNOWN entry, so an unrecognized server value does not fail the mapping.
     */
    override suspend fun getActiveLimitRequests(): List<ActiveLimitData> {
        return api.getActiveLimitRequests().map { dto ->
            ActiveLimitData(
                dto.activationCode,
                ActiveLimitData.Period.values()
                    .firstOrNull { it.label.equals(dto.period, ignoreCase = true) }
                    ?: ActiveLimitData.Period.UNKNOWN,
                ActiveLimitData.LimitType.values()
                    .firstOrNull { it.code == dto.type }
                    ?: ActiveLimitData.LimitType.UNKNOWN,
                dto.typeName,
                dto.amount,
                dto.requestedDate,
                ActiveLimitData.Action.values()
                    .firstOrNull { it.label.equals(dto.action, ignoreCase = true) }
                    ?: ActiveLimitData.Action.UNKNOWN
            )
        }
    }

    suspend fun redeemPromotion(promotionId: Long): Any? {
        val request = RedeemPromotionRequest(promotionId)
        return api.redeemPromotion(request)
    }

    suspend fun getActivityHistory(
        page: Int,
        startDate: ZonedDateTime?,
        endDate: ZonedDateTime?
    ): PagedResult<ActivityItem> {
        // The configured page size also decides whether a next key is offered. With a size of 20,
        // a response of 20 items yields PageKey.Next(page + 1) and 19 items yield no key. An
        // exactly full last page therefore leads to one more request that comes back empty.
        val pageSize = configProvider.config.historyPageSize()
        val request = ActivityHistoryRequest(page, pageSize, startDate, endDate)
        val items = api.getActivityHistory(request).map { dto ->
            ActivityItem(dto.id, dto.title, dto.amount, dto.date, dto.status)
        }
        // A full page means there may be another one
        val nextKey = if (items.size >= pageSize) PageKey.Next(page + 1) else null
        return PagedResult(items, nextKey, null)
    }

    suspend fun changePhoneNumber(code: String, nationalNumber: String): Any? {
        // Country code and national number are joined with no separator, so "+1" and "5550100"
        // become "+15550100".
        val request = UpdatePhoneRequest(code + nationalNumber, null)
        return api.changePhoneNumber(request)
    }

    override suspend fun fetchUserId(): Long {
        // Uses the cache-first policy, so the id can come from a stored status without a network
        // call; first() suspends until the flow emits.
        return getUserStatus(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE).first().id
    }

    suspend fun disableReminder(): Any? {
        return reminderFlagStore.setEnabled(false)
    }

    override suspend fun editEmail(newEmail: String): Any? {
        val request = ChangeEmailDto(newEmail)
        return api.changeEmail(request)
    }

    suspend fun clearSessionStart(): Any? {
        return sessionCache.clear()
    }

    suspend fun sendVerification(): Any? {
        return api.sendVerification()
    }

    suspend fun getSessionLimits(): Any? {
        // Session limits are mapped without a LimitConfig, so every recognized period is kept,
        // including yearly.
        return toLimitSettings(api.getSessionLimits(), LimitSetting.Kind.SESSION_LIMIT, null)
    }

    suspend fun isReminderEnabled(): Boolean {
        // A flag that was never stored reads as false.
        return reminderFlagStore.isEnabled() ?: false
    }

    /**
     * Reads the in-memory status synchronously and returns its login. The result is null before
     * any fetch or cache read and after the status has been cleared.
     */
    fun getCurrentUserId(): String? = currentUserStatus.current()?.login

    suspend fun saveUsername(username: String): Any? {
        return usernameStore.save(username)
    }

    /**
     * first() throws NoSuchElementException if the configured list of country codes is empty.
     */
    override fun country(): String = configProvider.config.countryCodes.first()

    override suspend fun lookupPostalAddress(postalCode: String, countryCode: String): PostalAddress {
        val request = PostalAddressRequest(postalCode, countryCode)
        val dto = api.lookupPostalAddress(request)
        return PostalAddress(
            dto.street,
            dto.city,
            dto.building,
            dto.province,
            dto.postalCode,
            dto.country,
            dto.county
        )
    }

    suspend fun saveFavorites(favorites: FavoriteSelection): Any? {
        val items = favorites.items.map { FavoriteItemDto(it.categoryId, it.itemId) }
        return api.saveFavorites(SaveFavoritesRequest(items))
    }

    suspend fun setQuickLoginEnabled(enabled: Boolean): Any? {
        return quickLoginStore.setEnabled(enabled)
    }

    suspend fun refreshDepositMethods(): Any? {
        return depositRepository.fetchPaymentMethods()
    }

    suspend fun disablePlayerUntil(reason: String, until: Long): Any? {
        // The deadline is sent as the decimal text of the Long, so 42 becomes "42".
        // confirmWithPassword passes epoch milliseconds here.
        val request = DisablePlayerUntilRequest(reason, until.toString())
        return api.disablePlayerUntil(request)
    }

    override suspend fun getUserInfo(): JobInfo2 {
        val dto = api.getJobInfo()
        return JobInfo2(
            dto.isPolitician.value.toBoolean(),
            dto.citizenship.value,
            dto.jobCategory.value,
            dto.jobDescription.value,
            dto.jobDetailedDescription.value
        )
    }

    override suspend fun getNotificationSettings(): CommunicationPreferences {
        // Reads the V3 preferences. updateCommunicationPreferences sends the same channel and
        // category shape back through the V2 change endpoint.
        val dto = api.getCommunicationPreferencesV3()
        val channels = dto.channels.map { ChannelPreference(it.name, it.enabled) }
        val categories = dto.notificationTypes.map { CategoryPreference(it.id, it.enabled, it.name) }
        return CommunicationPreferences(channels, categories)
    }

    suspend fun getReceiptUrl(transactionId: Long): String {
        val response = api.getReceiptUrls(ReceiptRequest(transactionId))
        // Only the first URL is used; an empty list makes first() throw NoSuchElementException.
        return response.urls.first()
    }

    suspend fun getWinnings(): Any? {
        return api.getWinLossBalances()
    }

    /**
     * An unset username reads as an empty string.
     */
    suspend fun getUserNameOrEmpty(): String = usernameStore.get() ?: ""

    fun getCurrentUserPhone(): String? = currentUserStatus.current()?.phone

    /**
     * createFlow receives a remote loader, a cache loader and the policy, and picks the loader
     * that matches the policy. Callers pass CACHE_IF_POSSIBLE_OR_REMOTE for ids and the VIP level,
     * and REMOTE for a fresh read.
     */
    override fun getUserStatus(policy: FetchPolicy): Flow<UserStatus> {
        return createFlow(
            {
                // With no stored session cookie, the status request is sent with an empty token.
                val sessionCookie = sessionCookieStore.get()
                val status = mapUserStatus(api.getUserStatus(sessionCookie?.token.orEmpty()), configProvider.statusConfig())
                logger.log("got new user status, validatorstatus: " + status.validatorStatus)
                // A fresh status is written both to the persistent cache and to the in-memory
                // holder, so synchronous getters and later cache reads both see it.
                userStatusRepository.setCached(status)
                currentUserStatus.set(status)
                status
            },
            {
                val cached = userStatusRepository.getCached()
                if (cached != null) {
                    logger.log("got new user status from cache, validatorstatus: " + cached.validatorStatus)
                }
                // The holder is set even when the cache is empty, so a cache read with nothing
                // stored clears the in-memory status to null.
                currentUserStatus.set(cached)
                cached
            },
            policy
        )
    }

    suspend fun confirmLimitRequest(data: ActiveLimitData): Any? {
        // Confirms a pending limit request by its activation code; deleteLimit sends the same code
        // to cancel it instead.
        val request = ActivateLimitRequest(data.activationCode)
        return api.activateRequestedLimit(request)
    }

    override suspend fun updateJobInfo(
        employmentStatus: String?,
        employer: String?,
        occupation: String?,
        industry: String?
    ): Any? {
        val request = UpdateJobInfoRequest(employmentStatus, employer, occupation, industry)
        return api.updateJobInfo(request)
    }

    suspend fun getMarketingPreferences(): MarketingPreferences {
        val dto = api.getCommunicationPreferencesV2()
        return MarketingPreferences(
            dto.pushEnabled,
            dto.emailEnabled,
            dto.tournamentsEnabled,
            dto.mailEnabled,
            dto.newsEnabled,
            dto.bonusesEnabled,
            dto.eventsEnabled,
            dto.promotionsEnabled,
            dto.phoneEnabled,
            dto.smsEnabled,
            dto.surveysEnabled
        )
    }

    suspend fun getVipLevel(): Int {
        return getUserStatus(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE).first().vipLevel
    }

    suspend fun updatePersonalDetails(
        firstName: String?,
        lastName: String?,
        birthDate: ZonedDateTime?,
        street: String?,
        city: String?,
        postalCode: String?,
        country: CountryOption?,
        province: String?,
        phoneNumber: String?,
        email: String?,
        gender: Gender?,
        nationality: String?
    ): Any? {
        // The birth date is formatted with the shared date formatter; null parameters stay null in
        // the request.
        val formattedBirthDate = birthDate?.let { DateFormats.dateFormatter.format(it) }
        val countryId = country?.id
        // Gender goes out as a one-letter code: Female as F, Male as M, and any other value as U.
        val genderValue = gender?.let { genderCode(it) }
        val request = UpdatePersonalDetailsRequest(
            formattedBirthDate,
            street,
            city,
            postalCode,
            province,
            firstName,
            lastName,
            countryId,
            email,
            phoneNumber,
            genderValue,
            nationality
        )
        return api.updatePersonalDetails(request)
    }

    override suspend fun acceptTermsAndConditions(): Any? {
        return api.acceptTnc()
    }

    suspend fun getPersonalInfoV3(): PersonalInfoV3 {
        val dto = api.getPersonalInfoV3()
        // Each optional wrapper becomes a FieldState that keeps its editable flag. A field missing
        // from the response stays null rather than becoming an empty FieldState.
        val firstName = dto.playerFirstName?.let { FieldState(it.value, it.isEditable) }
        val lastName = dto.playerLastName?.let { FieldState(it.value, it.isEditable) }
        val addressLine2 = dto.addressLine2?.let { FieldState(it.value, it.isEditable) }
        val placeOfBirth = dto.placerOfBirthCountry?.let { FieldState(it.value, it.isEditable) }
        val title = dto.title?.let { FieldState(it.value, it.isEditable) }
        val nationality = dto.nationality?.let { FieldState(it.value, it.isEditable) }
        val dateOfBirthField = dto.playerDob?.let { FieldState(it.value, it.isEditable) }
        // The raw date text is also parsed as an ISO year-month-day date. Any other form, such as
        // the month-first text read in getUserDetails, fails inside runCatching. That leaves
        // dateOfBirth null while dateOfBirthField keeps the raw text.
        val dateOfBirth = dto.playerDob?.value?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val country = dto.playerCountryName?.let { FieldState(it.value, it.isEditable) }
        val email = dto.playerEmail?.let { FieldState(it.value, it.isEditable) }
        val occupation = dto.occupation?.let { FieldState(it.value, it.isEditable) }
        val postalCode = dto.playerPostalCode?.let { FieldState(it.value, it.isEditable) }
        val province = dto.playerState?.let { FieldState(it.value, it.isEditable) }
        val gender = dto.playerGender?.let { field ->
            val parsedGender = when (field.value?.takeUnless { it.isBlank() }) {
                null -> null
                "F" -> Gender.Female
                "M" -> Gender.Male
                "U" -> Gender.Xgender
                else -> Gender.Xgender
            }
            FieldState(parsedGender, field.isEditable)
        }
        val username = dto.playerLogin?.let { FieldState(it.value, it.isEditable) }
        val phone = dto.playerPhoneNumber?.let { FieldState(it.value, it.isEditable) }
        val city = dto.playerCity?.let { FieldState(it.value, it.isEditable) }
        val address = dto.playerAddress?.let { FieldState(it.value, it.isEditable) }
        val middleName = dto.middleName?.let { FieldState(it.value, it.isEditable) }
        return PersonalInfoV3(
            firstName,
            middleName,
            lastName,
            addressLine2,
            placeOfBirth,
            title,
            nationality,
            dateOfBirthField,
            dateOfBirth,
            country,
            email,
            occupation,
            postalCode,
            province,
            gender,
            address,
            username,
            phone,
            city
        )
    }

    suspend fun getRequiredDocuments(): List<DocumentModels.DocumentInfo> {
        val dto = api.getRequiredDocuments()
        // A response without a documents list gives an empty list.
        val documents = dto.documents ?: return emptyList()
        return documents.mapNotNull { document ->
            val type = DocumentModels.DocumentType.fromKey(document.key)
            // Branches on the type's ordinal position, so the declaration order of DocumentType
            // decides which documents are kept and which get sub-types.
            when (type.ordinal) {
                0 -> {
                    // The sub-type choices for the ordinal-0 document come from the entry keyed
                    // image_id_sub_type in the same response. If that entry or its options are
                    // absent, the sub-types are null.
                    val subTypes = documents
                        .firstOrNull { it.key == "image_id_sub_type" }
                        ?.options
                        ?.map { DocumentModels.SubType(it.value, it.label) }
                    DocumentModels.DocumentInfo(type, document.title, documentStatusOf(document), subTypes)
                }
                // Ordinals 1 and 2 carry no sub-types. Every other ordinal returns null and is
                // dropped by mapNotNull.
                1, 2 -> DocumentModels.DocumentInfo(type, document.title, documentStatusOf(document))
                else -> null
            }
        }
    }

    override suspend fun clearUserData(): Any? {
        // The session-timer stream is reset to 0 before the stores are cleared.
        lastSyncDate.tryEmit(0L)
        sessionCache.clear()
        stateSource.clear()
        // The in-memory status is cleared along with the cached one, so synchronous getters such
        // as getCurrentUserId return null afterward.
        currentUserStatus.set(null)
        userStatusRepository.reset()
        onboardingStore.clear()
        reminderFlagStore.clear()
        // The value returned is the session resetter's result.
        return sessionResetter.reset()
    }

    suspend fun getDepositLimits(config: LimitConfig): Any? {
        // With a LimitConfig, periods the config disables are dropped, and yearly entries are
        // always dropped.
        return toLimitSettings(api.getDepositLimits(), LimitSetting.Kind.DEPOSIT_LIMIT, config)
    }

    suspend fun getSavedPaymentMethods(): SavedPaymentMethods {
        val dto = api.getSavedPaymentMethods()
        val methods = dto.methods.map { item ->
            SavedPaymentMethods.Method(
                item.id,
                SavedPaymentMethods.MethodType.fromCode(item.type),
                item.holderName,
                item.maskedNumber,
                item.balance,
                item.isDefault
            )
        }
        return SavedPaymentMethods(methods)
    }

    override suspend fun getUserLimitHistory(): List<UserLimitHistory> {
        // Each item's createdAt must carry a zone or offset for ZonedDateTime.parse. A single
        // unparsable item throws DateTimeParseException and fails the whole list.
        return api.getLimitsHistory().items.map { item ->
            val createdAt = ZonedDateTime.parse(item.createdAt)
            // BigDecimal.valueOf uses the double's shortest text form, so 10.1 becomes 10.1 rather
            // than its long binary expansion.
            val amount = BigDecimal.valueOf(item.amount)
            // Matches by name first, otherwise by numeric id
            val type = LimitHistoryType.all.firstOrNull {
                it.code.equals(item.limitTypeToString, ignoreCase = true) || (item.limitType != null && it.id == item.limitType)
            } ?: LimitHistoryType.UNKNOWN
            // Status and period are matched only by numeric id; a null or unmatched id falls
            // through to UNKNOWN or Other.
            val status = LimitHistoryStatus.all.firstOrNull {
                item.limitAction != null && it.id == item.limitAction
            } ?: LimitHistoryStatus.UNKNOWN
            val period = LimitHistoryPeriod.all.firstOrNull {
                item.limitDuration != null && it.id == item.limitDuration
            } ?: LimitHistoryPeriod.Other
            // The last argument marks the entry active when the server has not deleted it.
            UserLimitHistory(item.id, createdAt, amount, type, period, status, !item.isDeleted)
        }
    }

    suspend fun isIntroShown(): Boolean {
        val shownByUser = introShownStore.get()
        return if (shownByUser != null) {
            // The stored map is keyed by user id. With no current user, the lookup uses a null
            // key, so the result is false unless an entry under that key exists.
            shownByUser[currentUserStatus.current()?.id] ?: false
        } else {
            false
        }
    }

    suspend fun markIntroShown(): Any? {
        // Nothing is saved when no user status is loaded; the call just returns Unit.
        val status = currentUserStatus.current() ?: return Unit
        val userId = status.id
        val stored = introShownStore.get() ?: emptyMap()
        // Adds or overwrites this user's entry and saves the whole map back, keeping other users'
        // flags; marking the same user twice changes nothing.
        return introShownStore.save(stored + (userId to true))
    }

    suspend fun getKbaQuestions(): KbaQuestions {
        val dto = api.getKbaQuestions()
        // Each possible answer is destructured into its id and text and wrapped as a
        // KbaQuestion.Answer.
        val questions = dto.questions.map { item ->
            KbaQuestion(item.questionId, item.question, item.possibleAnswers.map { (id, text) -> KbaQuestion.Answer(id, text) })
        }
        return KbaQuestions(questions)
    }

    suspend fun updateCommunicationPreferences(preferences: CommunicationPreferences): Any? {
        val channels = preferences.channels.map { ChannelPreferenceDto(it.name, it.enabled) }
        val categories = preferences.categories.map { CategoryPreferenceDto(it.id, it.enabled, it.name) }
        val request = CommunicationPreferencesDto(channels, categories)
        return api.changeCommunicationPreferencesV2(request)
    }

    suspend fun uploadIdentityDocuments(
        front: DocumentModels.UploadFile?,
        subType: String?,
        back: DocumentModels.UploadFile?,
        selfie: DocumentModels.UploadFile?
    ): Any? {
        // Front, back and selfie all go through toImagePart and so are sent under the same part
        // name, image_id. A null file is passed as a null part.
        val frontPart = front?.let { toImagePart(it) }
        // The sub-type travels as a plain form field next to the images.
        val subTypePart = subType?.let { MultipartBody.Part.createFormData("image_id_sub_type", it) }
        val backPart = back?.let { toImagePart(it) }
        val selfiePart = selfie?.let { toImagePart(it) }
        return api.uploadIdentityDocuments(frontPart, subTypePart, backPart, selfiePart)
    }

    fun isKnownUser(userId: String?): Boolean {
        if (userId == null) return false
        // A missing set counts as empty, so an unknown id is not known, and a null id never is.
        val stored = prefs.getStringSet("KEY_KNOWN_USERS", null) ?: LinkedHashSet()
        return stored.contains(userId)
    }

    fun deleteUserPassword() {
        // apply() persists asynchronously, but reads from the same SharedPreferences see the
        // removal at once.
        passwordPrefs.edit().remove("USER_PASSWORD").apply()
    }

    override fun addKnownUser(userId: String) {
        val stored = prefs.getStringSet("KEY_KNOWN_USERS", null) ?: LinkedHashSet()
        // The set returned by getStringSet must not be modified, so plus builds a new set. Adding
        // an id that is already present leaves the set unchanged.
        prefs.edit().putStringSet("KEY_KNOWN_USERS", stored + userId).apply()
    }

    fun setUserPassword(password: String) {
        passwordPrefs.edit().putString("USER_PASSWORD", password).apply()
    }

    fun getUserPassword(): String {
        // An absent password reads as an empty string.
        return passwordPrefs.getString("USER_PASSWORD", "") ?: ""
    }

    fun getCurrentUserStatusFlow(): Flow<UserStatus?> {
        return currentUserStatus.observe()
    }

    suspend fun updateMarketingPreferences(
        preferences: MarketingPreferencesUpdate,
        useFlags: Boolean
    ): Any? {
        // useFlags picks the endpoint. The boolean one sends every unset preference as false and
        // its sixth field as a fixed false. The legacy one keeps unset preferences null, so email
        // true with sms unset sends sms false to the boolean endpoint and sms null to the legacy
        // one.
        if (useFlags) {
            return api.changeCommunicationPreferences(
                MarketingPreferencesDto(
                    preferences.email ?: false,
                    preferences.news ?: false,
                    preferences.sms ?: false,
                    preferences.push ?: false,
                    preferences.phone ?: false,
                    false,
                    preferences.mail ?: false,
                    preferences.promotions ?: false,
                    preferences.bonuses ?: false,
                    preferences.events ?: false
                )
            )
        }
        // The legacy endpoint expects 1/0 instead of booleans
        return api.changeCommunicationPreferencesV4(
            LegacyMarketingPreferencesDto(
                preferences.email?.let { if (it) 1 else 0 },
                preferences.sms?.let { if (it) 1 else 0 },
                preferences.push?.let { if (it) 1 else 0 },
                preferences.phone?.let { if (it) 1 else 0 },
                null,
                preferences.mail?.let { if (it) 1 else 0 },
                preferences.news?.let { if (it) 1 else 0 },
                preferences.promotions?.let { if (it) 1 else 0 },
                preferences.bonuses?.let { if (it) 1 else 0 },
                preferences.events?.let { if (it) 1 else 0 }
            )
        )
    }

    suspend fun saveSessionStart(timestamp: Long) {
        // The timestamp is stored first and then offered to lastSyncDate, so collectors of
        // getSessionCacheFlow receive the new start.
        sessionCache.save(timestamp)
        lastSyncDate.tryEmit(timestamp)
    }

    suspend fun completeOnboarding(): Any? {
        return onboardingStore.setCompleted(true)
    }

    override suspend fun loadAdId(): String = OnboardingStatusStorage(prefs).fetch()

    override suspend fun navigate(route: String) = OnboardingStatusStorage(prefs).update(route)

    override suspend fun setYearLimit(code: Int): Any? = api.setYearLimit(code)

    override suspend fun getLimits(): List<UserLimit> {
        // getLimits and getPlayLimits map the same endpoint the same way.
        return toPlayLimits(api.getPlayLimits())
    }

    suspend fun getBetLimits(config: LimitConfig): Any? {
        // Bet limits use the BET_LIMIT_PER_PERIOD kind and, like deposit limits, are filtered by
        // the given config.
        return toLimitSettings(api.getBetLimits(), LimitSetting.Kind.BET_LIMIT_PER_PERIOD, config)
    }

    suspend fun getPlayLimits(): Any? {
        return toPlayLimits(api.getPlayLimits())
    }

    suspend fun updateContactDetails(
        email: String,
        phoneNumber: String,
        address: String,
        password: String
    ): Any? {
        val request = ContactDetailsRequest(email, phoneNumber, address, password, null)
        return api.updateContactDetails(request)
    }

    suspend fun keepSessionAlive(): Any? {
        return api.keepSessionAlive()
    }

    suspend fun getPendingPlayLimits(): Any? {
        // Pending limits share the play-limit mapping, so unknown limit ids are dropped here too.
        return toPlayLimits(api.getPendingPlayLimits())
    }

    suspend fun getBarcode(): String {
        // A null barcode value reads as an empty string.
        return api.getBarcode().value ?: ""
    }

    suspend fun identifyUser() {
        // Uses the REMOTE policy rather than the cache-first one that fetchUserId uses, and hands
        // the numeric id to the analytics tracker.
        val userId = getUserStatus(FetchPolicy.REMOTE).first().id
        analytics.setUserId(userId)
    }

    suspend fun getSessionStart(): Long {
        // 0 stands for no recorded session start.
        return sessionCache.get() ?: 0L
    }

    suspend fun getAddressData(location: Location): Address? {
        // Coordinates are sent as latitude and longitude joined by a comma and space, so 51.5 and
        // -0.12 become "51.5, -0.12".
        val latLng = "${location.latitude}, ${location.longitude}"
        val apiKey = configProvider.config.geocodingApiKey()
        val response = api.geocodeAddress(latLng, true, apiKey)
        // The Address is created with Locale.US regardless of the device locale.
        val address = Address(Locale.US)
        // Any status other than OK, compared ignoring case, gives null.
        if (response.status.equals("OK", ignoreCase = true)) {
            // Only the first result is read. A component listed under several types fills each
            // matching field, and a later component of the same type overwrites an earlier one.
            for (component in response.results[0].addressComponents) {
                if (component.types.contains("country")) {
                    address.countryCode = component.shortName
                    address.countryName = component.longName
                }
                if (component.types.contains("administrative_area_level_1")) {
                    address.adminArea = component.longName
                }
                if (component.types.contains("postal_code")) {
                    address.postalCode = component.longName
                }
                if (component.types.contains("locality")) {
                    address.locality = component.longName
                }
            }
            return address
        }
        return null
    }

    @Throws(AppError.TwoFactorAuthenticationNeededError::class)
    suspend fun authenticate(password: String) {
        val request = AuthenticationRequest(password)
        val response = api.authenticate(request)
        // A null twoFactorRequired counts as not required. Only an explicit true raises
        // TwoFactorAuthenticationNeededError; otherwise the call returns normally.
        if (response.twoFactorRequired == true) throw AppError.TwoFactorAuthenticationNeededError
    }

    override suspend fun updateEmployerInfo(
        name: String?,
        streetAddress: String?,
        city: String?,
        countryId: Int?,
        provinceId: Int?,
        postalCode: String?,
        businessPhoneNumber: String?,
        businessPhoneExtension: String?
    ): Any? {
        val request = UpdateEmployerInfoRequest(
            name,
            streetAddress,
            city,
            countryId,
            provinceId,
            postalCode,
            businessPhoneNumber,
            businessPhoneExtension
        )
        return api.updateEmployerInfo(request)
    }

    suspend fun setLimit(limit: UserLimit): Any? {
        // The endpoint name follows the limit type. The when is exhaustive, so adding a LimitType
        // needs a branch here, in setLimitRemote and in getOrThrowAmount.
        val endpoint = when (limit.type) {
            UserLimit.LimitType.DEPOSIT_LIMIT -> "set_deposit_limit"
            UserLimit.LimitType.LOSS_LIMIT -> "set_loss_limit"
            UserLimit.LimitType.TIME_LIMIT -> "set_session_limit"
            UserLimit.LimitType.BET_LIMIT -> "set_bet_limit"
        }
        // Each period's amount goes through getOrThrowAmount, so a period with no entry is sent as
        // "0".
        val body = SetUserLimitRequest(
            getOrThrowAmount(limit, LimitEntry.Period.DAILY),
            getOrThrowAmount(limit, LimitEntry.Period.WEEKLY),
            getOrThrowAmount(limit, LimitEntry.Period.MONTHLY)
        )
        return api.updateSetting(endpoint, body)
    }

    suspend fun getUserDetails(): UserDetails {
        val dto = api.getPersonalInfoV2()
        // Unlike the V3 mapping, most fields here are required wrappers; only middle name, email
        // and gender may be absent.
        val firstName = FieldState(dto.playerFirstName.value, dto.playerFirstName.isEditable)
        // A missing middle name defaults to editable, while a missing email defaults to not
        // editable.
        val middleName = FieldState(dto.playerMiddleName?.value, dto.playerMiddleName?.isEditable ?: true)
        val lastName = FieldState(dto.playerLastName.value, dto.playerLastName.isEditable)
        val email = FieldState(dto.playerEmail?.value, dto.playerEmail?.isEditable ?: false)
        // The confirmation field is a copy of the email field.
        val emailConfirmation = FieldState(dto.playerEmail?.value, dto.playerEmail?.isEditable ?: false)
        // The birth date text must be month-day-year separated by dashes; other forms throw
        // DateTimeParseException. The date becomes midnight in the device's time zone.
        val dateOfBirth = FieldState(
            LocalDate.parse(dto.playerDob.value, DateTimeFormatter.ofPattern("MM-dd-yyyy"))
                .atStartOfDay(ZoneId.systemDefault()),
            dto.playerDob.isEditable
        )
        val address = FieldState(dto.playerAddress.value, dto.playerAddress.isEditable)
        val city = FieldState(dto.playerCity.value, dto.playerCity.isEditable)
        val postalCode = FieldState(dto.playerPostalCode.value, dto.playerPostalCode.isEditable)
        val phone = FieldState(dto.playerPhoneNumber.value, dto.playerPhoneNumber.isEditable)
        val province = FieldState(dto.playerState.value, dto.playerState.isEditable)
        var gender: FieldState<Gender>? = null
        val genderField = dto.playerGender
        if (genderField != null) {
            // Here null or blank gender text falls to else and maps to Xgender, whereas the V3 and
            // account-details mappings give null.
            val parsedGender = when (genderField.value) {
                "F" -> Gender.Female
                "M" -> Gender.Male
                "U" -> Gender.Xgender
                else -> Gender.Xgender
            }
            gender = FieldState(parsedGender, genderField.isEditable)
        }
        return UserDetails(
            firstName,
            middleName,
            lastName,
            email,
            emailConfirmation,
            dateOfBirth,
            address,
            city,
            postalCode,
            phone,
            province,
            gender
        )
    }

    override suspend fun getAccountDetails(): AccountDetails {
        val dto = api.getPersonalInfoV2()
        // Local helper that copies a required wrapper's value and editable flag into an
        // AccountDetails.Field.
        fun field(field: PersonalInfoFieldDto) = AccountDetails.Field(field.value, field.isEditable)
        return AccountDetails(
            firstName = field(dto.playerFirstName),
            middleName = AccountDetails.Field(dto.playerMiddleName?.value, dto.playerMiddleName?.isEditable ?: true),
            lastName = field(dto.playerLastName),
            // The form's birth date is a date, as its picker and check take it.
            dateOfBirth = AccountDetails.Field(dto.playerDob.value?.let {
                // A null birth date gives a null value instead of a parse error. Otherwise the
                // text must be month-day-year with dashes, read at midnight in the device zone.
                LocalDate.parse(it, DateTimeFormatter.ofPattern("MM-dd-yyyy")).atStartOfDay(ZoneId.systemDefault())
            }, dto.playerDob.isEditable),
            ssn = field(dto.playerSocialSecurityNumber),
            addressLine = field(dto.playerAddress),
            city = field(dto.playerCity),
            zipCode = field(dto.playerPostalCode),
            province = AccountDetails.Field(dto.playerState.value.orEmpty(), dto.playerState.isEditable),
            phone = field(dto.playerPhoneNumber),
            gender = dto.playerGender?.let { gender ->
                val value = when (gender.value?.takeUnless { it.isBlank() }) {
                    // Blank or null text gives a null gender. There is no separate "U" branch, but
                    // U still reaches Xgender through else.
                    null -> null
                    "F" -> Gender.Female
                    "M" -> Gender.Male
                    else -> Gender.Xgender
                }
                AccountDetails.Field(value, gender.isEditable)
            },
        )
    }

    fun setVipClubOnboardingDate(timestamp: Long) {
        prefs.edit().putLong("KEY_VIP_CLUB_ONBOARDING_DATE", timestamp).apply()
    }

    fun getCurrentUserEmail(): String? = currentUserStatus.current()?.email

    override suspend fun refreshUserStatus(): Any? {
        val sessionCookie = sessionCookieStore.get()
        // Same remote read as getUserStatus's loader, but without logging, and the in-memory
        // holder is updated before the cache.
        val dto = api.getUserStatus(sessionCookie?.token.orEmpty())
        val status = mapUserStatus(dto, configProvider.statusConfig())
        currentUserStatus.set(status)
        return userStatusRepository.setCached(status)
    }

    suspend fun isQuickLoginEnabled(): Boolean {
        return quickLoginStore.isEnabled() ?: false
    }

    suspend fun isPresenterEnabled(): Boolean {
        return booleanPresenter.get() ?: false
    }

    fun getCurrentUserName(): String? = currentUserStatus.current()?.name

    suspend fun saveLimitSettings(settings: List<LimitSetting>) {
        // The amounts start null, so a period missing from the list is sent as null.
        var dailyAmount: BigDecimal? = null
        var weeklyAmount: BigDecimal? = null
        var monthlyAmount: BigDecimal? = null
        var yearlyAmount: BigDecimal? = null
        // Settings with a null amount are skipped. If two settings share a period, the later one
        // wins.
        for (setting in settings.filter { it.amount != null }) {
            val amount = setting.amount
            // The slot is chosen by the period's ordinal position, not its name, so the order of
            // LimitSetting.Period's entries decides which field each amount fills. Ordinal 0 and
            // any ordinal above 3 go to daily.
            when (setting.period.ordinal) {
                1 -> monthlyAmount = amount
                2 -> weeklyAmount = amount
                3 -> yearlyAmount = amount
                else -> dailyAmount = amount
            }
        }
        // The endpoint comes from the first setting's kind alone, even when that setting had a
        // null amount. An empty list sends nothing.
        val kind = settings.firstOrNull()?.kind
        if (kind != null) {
            val endpoint: String
            val sessionInterval: Int?
            when (kind.ordinal) {
                0 -> {
                    endpoint = "set_deposit_limit"
                    sessionInterval = null
                }
                1 -> {
                    endpoint = "set_max_bet_amount"
                    sessionInterval = null
                }
                2 -> {
                    endpoint = "set_bet_limit"
                    sessionInterval = null
                }
                else -> {
                    // For the session kind, the interval is the first setting's amount truncated
                    // to an Int, or 1 when that amount is null, so 45.7 becomes 45. The daily
                    // amount is then cleared.
                    sessionInterval = (settings.firstOrNull()?.amount ?: BigDecimal.ONE).toInt()
                    endpoint = "set_session_interrupt_limit"
                    dailyAmount = null
                }
            }
            val request = LimitSettingsRequest(dailyAmount, weeklyAmount, monthlyAmount, yearlyAmount, sessionInterval)
            api.updateLimitSettings(endpoint, request)
        }
    }

    suspend fun selectDepositMethod(methodId: String): Any? {
        return depositRepository.selectMethod(methodId)
    }

    suspend fun setLimitRemote(limit: UserLimit): Any? {
        // Same endpoint choice as setLimit, with a request built from no amounts.
        val endpoint = when (limit.type) {
            UserLimit.LimitType.DEPOSIT_LIMIT -> "set_deposit_limit"
            UserLimit.LimitType.LOSS_LIMIT -> "set_loss_limit"
            UserLimit.LimitType.TIME_LIMIT -> "set_session_limit"
            UserLimit.LimitType.BET_LIMIT -> "set_bet_limit"
        }
        return api.updateSetting(endpoint, SetUserLimitRequest())
    }

    suspend fun setStateSourceEnabled(enabled: Boolean): Any? {
        return stateSource.set(enabled)
    }

    suspend fun isStateSourceEnabled(): Boolean {
        return stateSource.get() ?: false
    }

    @JvmName("getTransactionHistoryPage")
    suspend fun getTransactionHistory(
        page: Int,
        startDate: ZonedDateTime?,
        endDate: ZonedDateTime?,
        filters: TransactionHistoryFilters?
    ): PagedResult<TransactionItem> {
        // Dates are sent as ISO local dates, dropping time and zone, so only the yyyy-MM-dd text
        // of each bound is sent.
        val start = startDate?.toLocalDate()?.toString()
        val end = endDate?.toLocalDate()?.toString()
        // Only type ids whose flag is true are sent, so {1: true, 2: false} sends [1]. When none
        // are true, null is passed instead of an empty list.
        val types = filters?.transactionTypeIds.orEmpty()
            .filter { it.value }
            .keys.toList()
            .ifEmpty { null }

        val response = api.getTransactions(page, start, end, types)
        // The next key compares against the server's totalPages: page 2 of 3 offers page 3, and
        // page 3 of 3 offers none.
        val nextKey = if (page < response.totalPages) PageKey.Next(page + 1) else null
        // Each item's date must parse as a ZonedDateTime and its raw amount as BigDecimal text. A
        // single malformed item throws and fails the whole page.
        val items = response.items.map { dto ->
            TransactionItem(
                dto.getTransactionId(),
                dto.isIncoming(),
                dto.getTranslatedTitle(),
                ZonedDateTime.parse(dto.getDate()),
                BigDecimal(dto.getRawAmount()),
                dto.getAccountNumber(),
                dto.getAmount(),
                false,
                false
            )
        }
        return PagedResult(items, nextKey, response.summaries)
    }

    suspend fun uploadDocuments(
        files: ArrayList<Pair<DocumentModels.DocumentType, DocumentModels.UploadFile?>>
    ): Any? {
        // Counts each document type first, so only types occurring more than once get indexed
        // names. Two entries of a type with key k become images[k][0] and images[k][1], while a
        // single entry keeps the plain key.
        val counts = files.map { it.first }.groupingBy { it }.eachCount()
        val indexes = LinkedHashMap<DocumentModels.DocumentType, Int>()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((type, file) in files) {
            // Repeated document types get indexed form field names
            val name = if (counts.getValue(type) > 1) {
                // Indexes are kept per type and advance for every entry of that type, including
                // entries whose file is null or missing from disk.
                val index = indexes.getOrDefault(type, 0)
                indexes[type] = index + 1
                "images[" + documentKey(type) + "][" + index + "]"
            } else {
                documentKey(type)
            }
            // Null files and files missing from disk add no part, but the request is still sent
            // with whatever parts remain.
            if (file != null) {
                val part = toNamedPart(file, name)
                if (part != null) {
                    builder.addPart(part)
                }
            }
        }
        return api.uploadRequiredDocuments(builder.build())
    }

    suspend fun getPlayerDocumentsStatus(): List<DocumentModels.DocumentInfo> {
        return api.getPlayerDocumentsStatus().mapNotNull { dto ->
            val type = DocumentModels.DocumentType.fromKey(dto.type)
            // Only types at ordinals 3 through 7 are reported, titled with their form key; all
            // others are dropped.
            when (type.ordinal) {
                3, 4, 5, 6, 7 -> {
                    val title = documentKey(type)
                    val statusText = dto.status
                    // Status text is matched by substring, case-sensitively and in this order, so
                    // text containing both accepted and rejected reads as ACCEPTED.
                    // documentStatusOf instead lowercases and needs an exact match.
                    val status = if (statusText != null) {
                        if (statusText.contains("accepted")) {
                            DocumentModels.DocumentInfo.Status.ACCEPTED
                        } else if (statusText.contains("pending") || statusText.contains("in_progress")) {
                            DocumentModels.DocumentInfo.Status.UPLOADED
                        } else if (statusText.contains("rejected")) {
                            DocumentModels.DocumentInfo.Status.REJECTED
                        } else {
                            DocumentModels.DocumentInfo.Status.UNKNOWN
                        }
                    } else {
                        DocumentModels.DocumentInfo.Status.UNKNOWN
                    }
                    DocumentModels.DocumentInfo(type, title, status, rejectionReason = dto.comment)
                }
                else -> null
            }
        }
    }

    suspend fun setAppearanceMode(mode: AppearanceMode): Any? {
        return appearanceStore.set(mode)
    }

    fun getSessionCacheFlow(): Flow<Long> {
        // When the session timer is off, collectors get a single 0 and then completion instead of
        // the live stream.
        return if (configProvider.config.isSessionTimerEnabled()) {
            lastSyncDate.asSharedFlow()
        } else {
            flowOf(0L)
        }
    }

    fun isCurrentUserVerified(): Boolean {
        val status = currentUserStatus.current()
        // Only VERIFIED counts. With no current status, this is false.
        return status != null && isVerifiedStatus(status.validatorStatus)
    }

    suspend fun saveEmail(email: String): Any? {
        return emailStore.save(email)
    }

    suspend fun getEmailOrEmpty(): String = emailStore.get() ?: ""

    suspend fun getSportsbookExposure(): Any? {
        val exposure = api.getSportsbookExposure()
        // A null open-bets amount counts as zero. The formatted value is returned only when open
        // bets are above zero, and null otherwise.
        return if ((exposure.openBetsAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO) exposure.valueWithCurrency else null
    }

    // ---- AccountRepository: the members the interface names, over the calls above ----

    /** The winnings-tab item count the lobby shows, for this process. */
    private val userWinningsTabItems = MutableStateFlow(0L)

    /**
     * Always uses the REMOTE policy and returns the first emitted status.
     */
    override suspend fun getUserStatus(): Any? = getUserStatus(FetchPolicy.REMOTE).first()

    override suspend fun refreshUserData(): Any? = refreshUserStatus()

    /**
     * Returns the same stream as getUserStatusFlow.
     */
    override fun updateUserStatus(request: UserStatusRequest): DataFlow<UserStatus> = getUserStatusFlow()

    /** The server's status, read again, then every later change the repository stores. */
    override fun getUserStatusFlow(): DataFlow<UserStatus> = object : DataFlow<UserStatus> {
        // The remote fetch is awaited and its value discarded. The collector then receives values
        // only through currentUserStatus.observe(), which the remote loader has just updated, with
        // null states filtered out.
        override suspend fun collect(collector: FlowCollector<in UserStatus>) {
            getUserStatus(FetchPolicy.REMOTE).first()
            currentUserStatus.observe().filterNotNull().collect { collector.emit(it) }
        }
    }

    /**
     * The numeric id from the cache-first fetch, as decimal text.
     */
    override suspend fun getUserId(): String = fetchUserId().toString()

    override fun getUserName(): String = getCurrentUserName().orEmpty()

    override fun getUserEmail(): String = getCurrentUserEmail().orEmpty()

    /**
     * Logged in here means only that the in-memory status is non-null; the session cookie is not
     * checked.
     */
    override fun isUserLoggedIn(): Boolean = currentUserStatus.current() != null

    override fun clearCurrentUserData(): Unit? {
        // Only the in-memory status is cleared; the persisted cache and the other stores remain,
        // unlike in clearUserData.
        currentUserStatus.set(null)
        return Unit
    }

    override fun observeUser(): DataFlow<UserStatus?> = object : DataFlow<UserStatus?> {
        // Unlike getUserStatusFlow, nulls are passed through, so observers see the user being
        // cleared.
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<in UserStatus?>) =
            currentUserStatus.observe().collect(collector)
    }

    /** GG Poker where the site offers it. */
    override suspend fun loadPaymentMethods(): List<WithdrawalMethod> =
        getProducts().filter { it == Product.GG_POKER }.map { WithdrawalMethod.GG_POKER }

    /**
     * Product codes that fromCode does not recognize give null and are dropped. loadPaymentMethods
     * then emits one GG_POKER method per matching product entry.
     */
    override suspend fun getProducts(): List<Product> = api.getAvailableProducts().mapNotNull(Product::fromCode)

    override suspend fun getCurrencyCode(): java.io.Serializable? =
        getUserStatus(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE).first().currency

    override suspend fun getCurrencyPreferences(): Any? = getCurrencies()

    override suspend fun selectDefaultWalletCurrency(currency: String): Any? {
        // The currency is matched case-insensitively. A currency with no wallet throws
        // IllegalArgumentException before anything is sent, and the request carries the wallet's
        // id, not its code.
        val selected = api.getCurrencies().firstOrNull { it.code.equals(currency, ignoreCase = true) }
            ?: throw IllegalArgumentException("No wallet in $currency")
        return api.setActiveCurrency(SetActiveCurrencyRequest(selected.id))
    }

    override suspend fun getResDivId(): ResDivId = ResDivId()

    override suspend fun getUserBasicInfo(): Any? = getUserDetails()

    /**
     * Null when the V3 response has no address field or its value is null.
     */
    override suspend fun getUserAddress(): Any? = getPersonalInfoV3().address?.value

    /**
     * The state is sent as a number, and non-numeric text becomes null.
     */
    override suspend fun updateUserAddress(address: String, city: String, postCode: String, state: String): Any? =
        api.changeAddress(ChangeAddressRequest(address, city, postCode, state.toLongOrNull()))

    /**
     * The birth date uses the same formatter as the other personal-details update, and gender goes
     * out as its one-letter code. The state must be numeric text, otherwise it is sent as null.
     */
    override suspend fun updatePersonalDetails(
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
    ): Any? = api.updatePersonalInfo(
        UpdatePersonalInfoRequest(
            DateFormats.dateFormatter.format(birthDate),
            address,
            city,
            postCode,
            phoneNumber.number,
            firstName,
            lastName,
            state.toLongOrNull(),
            ssnNumber,
            null,
            genderCode(gender),
            null
        )
    )

    /**
     * The DTO takes the new password first and the old one second.
     */
    override suspend fun changePassword(oldPassword: String, newPassword: String): Any? =
        api.changePassword(NewPasswordDto(newPassword, oldPassword))

    /**
     * Checks the password (a player with two-factor sign-in gets TwoFactorAuthenticationNeededError)
     * and then excludes the player for [exclusionHours] hours from now; zero hours excludes nothing.
     */
    override suspend fun confirmWithPassword(password: String, exclusionHours: Long): Any? {
        // authenticate throws first when two-factor sign-in is required, so no exclusion is
        // requested in that case.
        authenticate(password)
        if (exclusionHours <= 0) return Unit
        // 24 hours adds 86,400,000 ms to the current epoch time. A negative count is treated like
        // zero by the check above.
        return disablePlayerUntil(SELF_EXCLUSION_REASON, System.currentTimeMillis() + exclusionHours * 3_600_000L)
    }

    /**
     * The flag is inverted: disabling biometric sign-in stores quick login as off.
     */
    override suspend fun disableBiometricAuthentication(shouldDisable: Boolean): Any? =
        setQuickLoginEnabled(!shouldDisable)

    override suspend fun updateLimit(limitData: ActiveLimitData): Any? = confirmLimitRequest(limitData)

    override suspend fun getAccountLimitsInfo(): Any? = getPlayLimits()

    override suspend fun getPlayTimeLimits(): List<ResponsibleGamingLimit> =
        api.getSessionLimits().buildLimits(ResponsibleGamingLimit.Type.SESSION_LIMIT, null)

    // The limit types and LimitSetting's kinds are declared in the same order.
    override suspend fun saveLimits(limits: List<ResponsibleGamingLimit>) = saveLimitSettings(limits.map {
        // WEEK and MONTH map by name; every other period becomes DAILY.
        val period = when (it.period) {
            ResponsibleGamingLimit.Period.WEEK -> LimitSetting.Period.WEEKLY
            ResponsibleGamingLimit.Period.MONTH -> LimitSetting.Period.MONTHLY
            else -> LimitSetting.Period.DAILY
        }
        // The kind is picked by the limit type's ordinal from LimitSetting.Kind.entries. An
        // ordinal past the last kind throws IndexOutOfBoundsException.
        LimitSetting(LimitSetting.Kind.entries[it.type.ordinal], period, it.valueAmount)
    })

    /**
     * Always requests the first page and ignores later pages.
     */
    override suspend fun getTransactionHistory(
        resDivId: Int,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        filters: TransactionHistoryFilters,
    ): Any? = getTransactionHistory(1, startDate, endDate, filters as TransactionHistoryFilters?)

    override suspend fun getSupportedDocuments(): Any? = getRequiredDocuments()

    override suspend fun getUploadedDocuments(): Any? = getPlayerDocumentsStatus()

    override suspend fun getIdentityVerificationStatusInfo(): Any? = getPlayerDocumentsStatus()

    /** Whether the identity check now running re-verifies a known player (set by the verify screen). */
    @Volatile
    var isReverification = false
        private set

    override suspend fun updateVerificationState(reverification: Boolean) {
        isReverification = reverification
    }

    /**
     * The first fetched method, or null when there are none.
     */
    override suspend fun getEligibleDepositMethod(): Any? = depositRepository.fetchPaymentMethods().firstOrNull()

    override suspend fun saveUserJobInfo(industry: String, employerName: String, occupation: String, occupationOther: String): Any? =
        updateJobInfo(occupationOther, employerName, occupation, industry)

    override suspend fun saveUserEmployerInfo(
        employerAddress: String,
        employerCity: String,
        employerState: String,
        employmentStatus: Int?,
        employmentDuration: Int?,
        employerCountry: String,
        employerPostCode: String,
        employmentStatusOther: String,
    ): Any? = api.updateEmployerInfo(
        UpdateEmployerInfoRequest(
            employmentStatusOther,
            employerAddress,
            employerCity,
            employerState.toIntOrNull(),
            employerCountry.toIntOrNull(),
            employerPostCode,
            null,
            null
        )
    )

    /**
     * Each prompt has its own key, KEY_PROMPT_SHOWN_ followed by the prompt key; an unset key
     * reads false.
     */
    override fun isPromptShown(promptKey: String): Boolean = prefs.getBoolean(KEY_PROMPT_SHOWN + promptKey, false)

    /**
     * A missing id reads as an empty string; the same holds for the workflow and inquiry ids
     * below.
     */
    override fun getJumioAccountId(): String = prefs.getString(KEY_JUMIO_ACCOUNT_ID, "").orEmpty()

    override fun setJumioAccountId(jumioAccountId: String) =
        prefs.edit().putString(KEY_JUMIO_ACCOUNT_ID, jumioAccountId).apply()

    override fun getJumioWorkflowId(): String = prefs.getString(KEY_JUMIO_WORKFLOW_ID, "").orEmpty()

    override fun getPersonaInquiryId(): String = prefs.getString(KEY_PERSONA_INQUIRY_ID, "").orEmpty()

    override fun setPersonaInquiryId(personaInquiryId: String): Unit? =
        prefs.edit().putString(KEY_PERSONA_INQUIRY_ID, personaInquiryId).apply()

    override fun setUserWinningsTabItems(count: Long): Unit? {
        // A StateFlow keeps only the latest count and skips equal values, so setting the same
        // count twice notifies collectors once.
        userWinningsTabItems.value = count
        return Unit
    }

    override fun getUserWinningsTabItems(): DataFlow<Long> = object : DataFlow<Long> {
        // Each collector first receives the current count, which is 0 when nothing has been set
        // since the repository was created.
        override suspend fun collect(collector: FlowCollector<in Long>) = userWinningsTabItems.collect { collector.emit(it) }
    }

    // The members below stand for services this app's API has no endpoint for (sign-in by stored
    // credentials goes through AuthDataSource; identity vendors, rewards, promo hub, IP checks,
    // profile submissions): each call fails with UnsupportedOperationException.

    override suspend fun loginWithCredentials(credentials: UserCredentials, rememberMe: Boolean): Any? = notServed("loginWithCredentials")
    override suspend fun requestAccountClosure(reason: String, comment: String, periodDays: Int?): Any? = notServed("requestAccountClosure")
    override suspend fun closeAccount(closureReason: String): Any? = notServed("closeAccount")
    override suspend fun getReferralCode(): java.io.Serializable? = notServed("getReferralCode")
    override suspend fun getRegulationStatus(): Enum<*>? = notServed("getRegulationStatus")
    override suspend fun getEarnRewardsRatio(currentPlayerPoints: Long): Any? = notServed("getEarnRewardsRatio")
    override suspend fun getPlayerPromoHubReportingClaims(brandId: Int, startDate: ZonedDateTime, endDate: ZonedDateTime): Any? = notServed("getPlayerPromoHubReportingClaims")
    override suspend fun getPlayerPromoHubClaims(): Any? = notServed("getPlayerPromoHubClaims")
    override suspend fun getIpOverrideSettings(): Any? = notServed("getIpOverrideSettings")
    override suspend fun getIpConfirmationToken(): Any? = notServed("getIpConfirmationToken")
    override suspend fun submitIpConfirmationToken(token: String): Any? = notServed("submitIpConfirmationToken")
    override suspend fun getUserSecurityInfo(): Any? = notServed("getUserSecurityInfo")
    override suspend fun fetchUploadSseResult(sseToken: String, subCategory: String): Any? = notServed("fetchUploadSseResult")
    override suspend fun updateUserAttributes(attributes: UserAttributes): Any? = notServed("updateUserAttributes")
    override suspend fun getUserSsnNumber(moveToMyLimits: Boolean): Any? = notServed("getUserSsnNumber")
    override suspend fun submitProfileSubmission(submissionId: String, pickedDateMillis: Long): Any? = notServed("submitProfileSubmission")
    override suspend fun getActiveProfileSubmission(): Any? = notServed("getActiveProfileSubmission")
    override suspend fun getWithdrawProfileSubmissionData(): Any? = notServed("getWithdrawProfileSubmissionData")
    override suspend fun uploadWithdrawProfileSubmissionData(submissionData: WithdrawProfileSubmissionData): Any? = notServed("uploadWithdrawProfileSubmissionData")
    override suspend fun performSpinboostTicket(ticketId: Long): Any? = notServed("performSpinboostTicket")
    override suspend fun getSpinBoostTickets(promoId: Long): Any? = notServed("getSpinBoostTickets")
    override suspend fun getSpinboostPromoId(): Any? = notServed("getSpinboostPromoId")
    override suspend fun getWalletPermissionStatus(): Any? = notServed("getWalletPermissionStatus")
    override suspend fun getUserSeonToken(): Any? = notServed("getUserSeonToken")
    override suspend fun getCasinoViewName(): java.io.Serializable? = notServed("getCasinoViewName")
    override suspend fun getIbSseToken(): java.io.Serializable? = notServed("getIbSseToken")
    override suspend fun getIbNotificationToken(): java.io.Serializable? = notServed("getIbNotificationToken")
    override suspend fun getPromoTabData(): Any? = notServed("getPromoTabData")
    override suspend fun getRewardsTabData(request: TabDataRequest): Any? = notServed("getRewardsTabData")
    override suspend fun getXpTabData(request: TabDataRequest): Any? = notServed("getXpTabData")
    override suspend fun getXpStateMachineProgressData(): Any? = notServed("getXpStateMachineProgressData")
    override suspend fun getMyRewardsPoliciesDataElements(): Any? = notServed("getMyRewardsPoliciesDataElements")
    override suspend fun getLoyaltyTierList(): Any? = notServed("getLoyaltyTierList")
    override suspend fun uploadHelpDocuments(
        firstDocument: ProfileDocument.DocumentsType,
        message: String,
        secondDocument: ProfileDocument.DocumentsType,
        thirdDocument: ProfileDocument.DocumentsType,
    ): Any? = notServed("uploadHelpDocuments")
    override suspend fun getFavoriteCasinoGames(): java.io.Serializable? = notServed("getFavoriteCasinoGames")
    override suspend fun getRecentlyPlayedCasinoGames(): Any? = notServed("getRecentlyPlayedCasinoGames")
    override suspend fun updateFavoritesList(games: List<*>): Any? = notServed("updateFavoritesList")
    override suspend fun getOneStepDepositData(): Any? = notServed("getOneStepDepositData")
    override suspend fun checkIdentityVerificationGeoCoordinates(location: Location): Any? = notServed("checkIdentityVerificationGeoCoordinates")
    override suspend fun fetchEncryptedPasscodeFromBackend(passcode: String): Any? = notServed("fetchEncryptedPasscodeFromBackend")
    override suspend fun isChatEnabledUser(): Any? = notServed("isChatEnabledUser")
    override suspend fun getGeocomplyRegisterPhoneData(): Any? = notServed("getGeocomplyRegisterPhoneData")
    override suspend fun updateGeoComplyPhoneRegistered(): Any? = notServed("updateGeoComplyPhoneRegistered")
    override suspend fun getKickertechPlayerDepositToken(isWebView: Boolean): Any? = notServed("getKickertechPlayerDepositToken")
    override suspend fun saveUploadedDocumentsImages(files: ArrayList<*>): Any? = notServed("saveUploadedDocumentsImages")
    override suspend fun deleteDocumentImagesToDebug(): Any? = notServed("deleteDocumentImagesToDebug")
    override suspend fun setLimit(limitConfig: LimitConfig): Any? = notServed("setLimit")
    override suspend fun removeLimit(limitConfig: LimitConfig): Any? = notServed("removeLimit")
    override suspend fun updateNotificationSettings(config: NotificationConfig): Any? = notServed("updateNotificationSettings")
    override suspend fun enableNotifications(): Any? = notServed("enableNotifications")

    /**
     * Returning Nothing lets this one helper stand in for members of any return type.
     */
    private fun notServed(member: String): Nothing =
        throw UnsupportedOperationException("AccountRepository.$member: this app's API has no endpoint for it")

    /** A limit response's amounts as settings of [kind]; with a [config], only the periods it enables. */
    private fun toLimitSettings(response: PlayLimitsResponse, kind: LimitSetting.Kind, config: LimitConfig?): List<LimitSetting> {
        // Period names are lowercased, so "Weekly" and "week" both read as WEEKLY. Any other name
        // drops the entry.
        return response.limits.mapNotNull { dto ->
            val period = when (dto.limitType.lowercase()) {
                "day", "daily" -> LimitSetting.Period.DAILY
                "week", "weekly" -> LimitSetting.Period.WEEKLY
                "month", "monthly" -> LimitSetting.Period.MONTHLY
                "year", "yearly" -> LimitSetting.Period.YEARLY
                else -> return@mapNotNull null
            }
            // Without a config, all four periods are kept. With one, yearly is always dropped.
            val enabled = config == null || when (period) {
                LimitSetting.Period.DAILY -> config.dailyEnabled
                LimitSetting.Period.WEEKLY -> config.weeklyEnabled
                LimitSetting.Period.MONTHLY -> config.monthlyEnabled
                LimitSetting.Period.YEARLY -> false
            }
            // A scheduled future amount is preferred over the current one, so futureLimitAmount
            // 200 with limitAmount 100 gives 200.
            if (enabled) LimitSetting(kind, period, dto.futureLimitAmount ?: dto.limitAmount) else null
        }
    }

    /** The player's limits in a play-limits response, the kinds the app knows. */
    private fun toPlayLimits(response: UserLimitsResponse): List<UserLimit> {
        // Unknown ids are dropped. Enabled is the inverse of the server's disabled flag, and the
        // per-period amounts come from LimitMapper.
        return response.limits.mapNotNull { dto ->
            val type = when (dto.id) {
                "session_limit" -> UserLimit.LimitType.TIME_LIMIT
                "deposit_limit" -> UserLimit.LimitType.DEPOSIT_LIMIT
                "bet_limit" -> UserLimit.LimitType.BET_LIMIT
                "loss_limit" -> UserLimit.LimitType.LOSS_LIMIT
                else -> null
            }
            type?.let { UserLimit(it, !dto.disabled, LimitMapper.mapLimits(dto)) }
        }
    }

    /** The server's one-letter gender code. */
    private fun genderCode(gender: Gender): String = when (gender) {
        Gender.Female -> "F"
        Gender.Male -> "M"
        else -> "U"
    }

    /**
     * Exact match after lowercasing, so "Accepted" and "ACCEPTED" both read as ACCEPTED, while
     * text with extra words is UNKNOWN.
     */
    private fun documentStatusOf(document: RequiredDocumentsResponse.Document): DocumentModels.DocumentInfo.Status =
        when (document.status?.lowercase()) {
            "accepted" -> DocumentModels.DocumentInfo.Status.ACCEPTED
            "pending", "in_progress" -> DocumentModels.DocumentInfo.Status.UPLOADED
            "rejected" -> DocumentModels.DocumentInfo.Status.REJECTED
            "required" -> DocumentModels.DocumentInfo.Status.REQUIRED
            else -> DocumentModels.DocumentInfo.Status.UNKNOWN
        }

    /** The form field a document of [type] is uploaded under. */
    private fun documentKey(type: DocumentModels.DocumentType): String = type.key

    /**
     * Every image part produced here is named image_id, whatever document it holds.
     */
    private fun toImagePart(file: DocumentModels.UploadFile): MultipartBody.Part = file.file.preparePart("image_id")

    /** The file as the part [name], or null when it is gone from disk. */
    private fun toNamedPart(file: DocumentModels.UploadFile, name: String): MultipartBody.Part? =
        if (file.file.exists()) file.file.preparePart(name) else null

    private fun isVerifiedStatus(status: UserValidatorStatus): Boolean = status == UserValidatorStatus.VERIFIED

    companion object {
        private const val SELF_EXCLUSION_REASON = "self_exclusion"
        private const val KEY_PROMPT_SHOWN = "KEY_PROMPT_SHOWN_"
        private const val KEY_JUMIO_ACCOUNT_ID = "KEY_JUMIO_ACCOUNT_ID"
        private const val KEY_JUMIO_WORKFLOW_ID = "KEY_JUMIO_WORKFLOW_ID"
        private const val KEY_PERSONA_INQUIRY_ID = "KEY_PERSONA_INQUIRY_ID"

        // An inactive current amount gives way to the pending one; missing values count as 0
        @JvmStatic
        fun getOrThrowAmount(limit: UserLimit, period: LimitEntry.Period): String {
            val entry = limit.entries
                .firstOrNull { (it as? LimitEntry.Amount)?.period == period } as? LimitEntry.Amount
            // A null current amount gives 0 even if a pending amount exists. The pending amount is
            // used only when a current one exists and is inactive, so current 100 (inactive) with
            // pending 50 gives 50.
            val amount: Number = if (entry != null && entry.currentAmount != null) {
                (if (!entry.isCurrentActive) entry.pendingAmount ?: entry.currentAmount else entry.currentAmount) ?: 0
            } else {
                0
            }
            return when (limit.type) {
                UserLimit.LimitType.DEPOSIT_LIMIT, UserLimit.LimitType.LOSS_LIMIT -> amount.toString()
                // Time limits are truncated to a whole number, so 90.5 becomes "90"; the other
                // types keep the Number's own text.
                UserLimit.LimitType.TIME_LIMIT -> amount.toInt().toString()
                UserLimit.LimitType.BET_LIMIT -> amount.toString()
            }
        }
    }
}
