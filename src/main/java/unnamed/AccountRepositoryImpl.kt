package unnamed

import android.content.SharedPreferences
import android.location.Address
import android.location.Location
import com.pelvevan.domain.models.AppError
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import com.pelvevan.domain.models.user.limits.LimitConfig
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import okhttp3.MultipartBody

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
    val analytics: Analytics,
    val appearanceStore: AppearanceStore,
    val deviceInfoStore: SessionHandler
) : AccountRepository {

    val lastSyncDate = FlowFactory.create<Long>()

    init {
        FlowFactory.create<Long>()
    }

    suspend fun verifyContactDetails(email: String, phoneNumber: String, code: Int?): Any? {
        val request = ContactDetailsRequest(email, phoneNumber, null, null, code)
        return api.verifyContactDetails(request)
    }

    suspend fun getEmployerInfo(): EmployerInfo {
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

    suspend fun getCurrencies(): List<SupportedCurrency> {
        return api.getCurrencies().mapNotNull { code ->
            SupportedCurrency.all.firstOrNull { it.code.equals(code, ignoreCase = true) }
        }
    }

    override suspend fun getDepositMethodList(): Any? {
        return depositRepository.getDepositMethods()
    }

    override suspend fun deleteLimit(data: ActiveLimitData): Any? {
        val request = CancelLimitRequest(data.id, data.type.id)
        return api.cancelLimitRequest(request)
    }

    override suspend fun updatePresenterState(enabled: Boolean): Any? {
        if (enabled) {
            sessionResetter.reset()
        }
        return booleanPresenter.set(enabled)
    }

    suspend fun getAppearanceMode(): AppearanceMode {
        return appearanceStore.get() ?: AppearanceMode.AUTO
    }

    suspend fun getActiveLimitRequests(): List<ActiveLimitData> {
        return api.getActiveLimitRequests().map { dto ->
            ActiveLimitData(
                dto.id,
                ActiveLimitData.Category.values()
                    .firstOrNull { it.code.equals(dto.category, ignoreCase = true) }
                    ?: ActiveLimitData.Category.UNKNOWN,
                ActiveLimitData.Type.values()
                    .firstOrNull { it.id == dto.typeId }
                    ?: ActiveLimitData.Type.UNKNOWN,
                dto.value,
                dto.amount,
                dto.date,
                ActiveLimitData.Status.values()
                    .firstOrNull { it.code.equals(dto.status, ignoreCase = true) }
                    ?: ActiveLimitData.Status.UNKNOWN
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
        val pageSize = AppConfig.current.historyPageSize()
        val request = ActivityHistoryRequest(page, pageSize, startDate, endDate)
        val items = api.getActivityHistory(request).map { dto ->
            ActivityItem(dto.id, dto.title, dto.amount, dto.date, dto.status)
        }
        // A full page means there may be another one
        val nextKey = if (items.size >= pageSize) PageKey.Next(page + 1) else null
        return PagedResult(items, nextKey, null)
    }

    suspend fun changePhoneNumber(code: String, nationalNumber: String): Any? {
        val request = UpdatePhoneRequest(code, nationalNumber)
        return api.changePhoneNumber(request)
    }

    override suspend fun fetchUserId(): Long {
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
        return toLimitSettings(api.getSessionLimits(), LimitSetting.Kind.SESSION_LIMIT, null)
    }

    suspend fun isReminderEnabled(): Boolean {
        return reminderFlagStore.isEnabled() ?: false
    }

    fun getCurrentUserId(): String? = currentUserStatus.current()?.login

    suspend fun saveUsername(username: String): Any? {
        return usernameStore.save(username)
    }

    suspend fun lookupPostalAddress(postalCode: String, countryCode: String): PostalAddress {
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
        return depositRepository.refresh()
    }

    suspend fun disablePlayerUntil(reason: String, until: Long): Any? {
        val request = DisablePlayerUntilRequest(reason, until.toString())
        return api.disablePlayerUntil(request)
    }

    suspend fun getUserInfo(): JobInfo2 {
        val dto = api.getJobInfo()
        return JobInfo2(
            dto.isEmployed.value.toBoolean(),
            dto.employer.value,
            dto.occupation.value,
            dto.industry.value,
            dto.position.value
        )
    }

    override suspend fun getNotificationSettings(): CommunicationPreferences {
        val dto = api.getCommunicationPreferences()
        val channels = dto.channels.map { ChannelPreference(it.name, it.enabled) }
        val categories = dto.categories.map { CategoryPreference(it.id, it.enabled, it.name) }
        return CommunicationPreferences(channels, categories)
    }

    suspend fun getReceiptUrl(transactionId: Long): String {
        val response = api.getReceiptUrls(ReceiptRequest(transactionId))
        return response.urls.first()
    }

    suspend fun getWinnings(): Any? {
        return api.getWinnings(WinningsRequest())
    }

    suspend fun getUserNameOrEmpty(): String = usernameStore.get() ?: ""

    fun getCurrentUserPhone(): String? = currentUserStatus.current()?.phone

    override fun getUserStatus(policy: FetchPolicy): Flow<UserStatus> {
        return createFlow(
            {
                val deviceInfo = deviceInfoStore.get()
                val status = mapUserStatus(api.getUserStatus(deviceInfo?.token.orEmpty()), configProvider.statusConfig())
                logger.log("got new user status, validatorstatus: " + status.validatorStatus)
                userStatusRepository.setCached(status)
                currentUserStatus.set(status)
                status
            },
            {
                val cached = userStatusRepository.getCached()
                if (cached != null) {
                    logger.log("got new user status from cache, validatorstatus: " + cached.validatorStatus)
                }
                currentUserStatus.set(cached)
                cached
            },
            policy
        )
    }

    suspend fun confirmLimitRequest(data: ActiveLimitData): Any? {
        val request = ConfirmLimitRequest(data.id, data.type.id)
        return api.confirmLimitRequest(request)
    }

    suspend fun updateJobInfo(
        employmentStatus: String,
        employer: String,
        occupation: String,
        industry: String
    ): Any? {
        val request = UpdateJobInfoRequest(employmentStatus, employer, occupation, industry)
        return api.updateJobInfo(request)
    }

    suspend fun getMarketingPreferences(): MarketingPreferences {
        val dto = api.getMarketingPreferences()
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

    override suspend fun updatePersonalDetails(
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
        val formattedBirthDate = birthDate?.let { DateFormats.API_DATE.format(it) }
        val countryId = country?.id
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
        return api.acceptTerms()
    }

    suspend fun getPersonalInfoV3(): PersonalInfoV3 {
        val dto = api.getPersonalInfoV3()
        val firstName = dto.firstName?.let { FieldState(it.value, it.isEditable) }
        val lastName = dto.lastName?.let { FieldState(it.value, it.isEditable) }
        val addressLine2 = dto.addressLine2?.let { FieldState(it.value, it.isEditable) }
        val placeOfBirth = dto.placeOfBirth?.let { FieldState(it.value, it.isEditable) }
        val title = dto.title?.let { FieldState(it.value, it.isEditable) }
        val nationality = dto.nationality?.let { FieldState(it.value, it.isEditable) }
        val dateOfBirthField = dto.dateOfBirth?.let { FieldState(it.value, it.isEditable) }
        val dateOfBirth = dto.dateOfBirth?.value?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val country = dto.country?.let { FieldState(it.value, it.isEditable) }
        val email = dto.email?.let { FieldState(it.value, it.isEditable) }
        val occupation = dto.occupation?.let { FieldState(it.value, it.isEditable) }
        val postalCode = dto.postalCode?.let { FieldState(it.value, it.isEditable) }
        val province = dto.province?.let { FieldState(it.value, it.isEditable) }
        val gender = dto.gender?.let { field ->
            val parsedGender = when (field.value?.takeUnless { it.isBlank() }) {
                null -> null
                "F" -> Gender.Female
                "M" -> Gender.Male
                "U" -> Gender.Xgender
                else -> Gender.Xgender
            }
            FieldState(parsedGender, field.isEditable)
        }
        val username = dto.username?.let { FieldState(it.value, it.isEditable) }
        val phone = dto.phone?.let { FieldState(it.value, it.isEditable) }
        val city = dto.city?.let { FieldState(it.value, it.isEditable) }
        val address = dto.address?.let { FieldState(it.value, it.isEditable) }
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
        val documents = dto.documents ?: return emptyList()
        return documents.mapNotNull { document ->
            val type = DocumentModels.DocumentType.fromKey(document.key)
            when (type.ordinal) {
                0 -> {
                    val subTypes = documents
                        .firstOrNull { it.key == "image_id_sub_type" }
                        ?.options
                        ?.map { DocumentModels.SubType(it.value, it.label) }
                    DocumentModels.DocumentInfo(type, document.title, documentStatusOf(document), subTypes)
                }
                1, 2 -> DocumentModels.DocumentInfo(type, document.title, documentStatusOf(document))
                else -> null
            }
        }
    }

    suspend fun clearUserData(): Any? {
        lastSyncDate.tryEmit(0L)
        sessionCache.clear()
        stateSource.clear()
        currentUserStatus.set(null)
        userStatusRepository.reset()
        onboardingStore.clear()
        reminderFlagStore.clear()
        return sessionResetter.reset()
    }

    suspend fun getDepositLimits(config: LimitConfig): Any? {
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

    suspend fun getUserLimitHistory(): List<UserLimitHistory> {
        return api.getLimitsHistory().items.map { item ->
            val createdAt = ZonedDateTime.parse(item.createdAt)
            val amount = BigDecimal.valueOf(item.amount)
            // Matches by name first, otherwise by numeric id
            val type = LimitHistoryType.all.firstOrNull {
                it.code.equals(item.typeName, ignoreCase = true) || (item.typeId != null && it.id == item.typeId)
            } ?: LimitHistoryType.UNKNOWN
            val status = LimitHistoryStatus.all.firstOrNull {
                it.code.equals(item.statusName, ignoreCase = true) || (item.statusId != null && it.id == item.statusId)
            } ?: LimitHistoryStatus.UNKNOWN
            val period = LimitHistoryPeriod.all.firstOrNull {
                item.periodId != null && it.id == item.periodId
            } ?: LimitHistoryPeriod.Other
            UserLimitHistory(item.id, createdAt, amount, type, period, status, item.isActive)
        }
    }

    suspend fun isIntroShown(): Boolean {
        val shownByUser = introShownStore.get()
        return if (shownByUser != null) {
            shownByUser[currentUserStatus.current()?.id] ?: false
        } else {
            false
        }
    }

    suspend fun markIntroShown(): Any? {
        val status = currentUserStatus.current() ?: return Unit
        val userId = status.id
        val stored = introShownStore.get() ?: emptyMap()
        return introShownStore.save(stored + (userId to true))
    }

    suspend fun getKbaQuestions(): KbaQuestions {
        val dto = api.getKbaQuestions()
        val questions = dto.questions.map { KbaQuestion(it.id, it.text, it.answers) }
        return KbaQuestions(questions)
    }

    suspend fun updateCommunicationPreferences(preferences: CommunicationPreferences): Any? {
        val channels = preferences.channels.map { ChannelPreferenceDto(it.name, it.enabled) }
        val categories = preferences.categories.map { CategoryPreferenceDto(it.id, it.enabled, it.name) }
        val request = CommunicationPreferencesDto(channels, categories)
        return api.updateCommunicationPreferences(request)
    }

    suspend fun uploadIdentityDocuments(
        front: DocumentModels.UploadFile?,
        subType: String?,
        back: DocumentModels.UploadFile?,
        selfie: DocumentModels.UploadFile?
    ): Any? {
        val frontPart = front?.let { toImagePart(it) }
        val subTypePart = subType?.let { MultipartBody.Part.createFormData("image_id_sub_type", it) }
        val backPart = back?.let { toImagePart(it) }
        val selfiePart = selfie?.let { toImagePart(it) }
        return api.uploadIdentityDocuments(frontPart, subTypePart, backPart, selfiePart)
    }

    fun isKnownUser(userId: String?): Boolean {
        if (userId == null) return false
        val stored = prefs.getStringSet("KEY_KNOWN_USERS", null) ?: LinkedHashSet()
        return stored.contains(userId)
    }

    fun deleteUserPassword() {
        passwordPrefs.edit().remove("USER_PASSWORD").apply()
    }

    fun addKnownUser(userId: String) {
        val stored = prefs.getStringSet("KEY_KNOWN_USERS", null) ?: LinkedHashSet()
        prefs.edit().putStringSet("KEY_KNOWN_USERS", stored + userId).apply()
    }

    fun setUserPassword(password: String) {
        passwordPrefs.edit().putString("USER_PASSWORD", password).apply()
    }

    fun getUserPassword(): String {
        return passwordPrefs.getString("USER_PASSWORD", "") ?: ""
    }

    fun getCurrentUserStatusFlow(): Flow<UserStatus?> {
        return currentUserStatus.observe()
    }

    suspend fun updateMarketingPreferences(
        preferences: MarketingPreferencesUpdate,
        useFlags: Boolean
    ): Any? {
        if (useFlags) {
            return api.updateMarketingPreferences(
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
        return api.updateMarketingPreferencesLegacy(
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
        sessionCache.save(timestamp)
        lastSyncDate.tryEmit(timestamp)
    }

    suspend fun completeOnboarding(): Any? {
        return onboardingStore.setCompleted(true)
    }

    override suspend fun getLimits(): List<UserLimit> {
        return api.getUserLimits().limits.mapNotNull { dto ->
            val type = when (dto.name) {
                "session_limit" -> UserLimit.LimitType.TIME_LIMIT
                "deposit_limit" -> UserLimit.LimitType.DEPOSIT_LIMIT
                "bet_limit" -> UserLimit.LimitType.BET_LIMIT
                "loss_limit" -> UserLimit.LimitType.LOSS_LIMIT
                else -> null
            }
            type?.let { UserLimit(it, !dto.isDisabled, LimitMapper.mapLimits(dto)) }
        }
    }

    suspend fun getBetLimits(config: LimitConfig): Any? {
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
        return toPlayLimits(api.getPendingPlayLimits())
    }

    suspend fun getBarcode(): String {
        return api.getBarcode().value ?: ""
    }

    suspend fun identifyUser() {
        val userId = getUserStatus(FetchPolicy.REMOTE).first().id
        analytics.setUserId(userId)
    }

    suspend fun getSessionStart(): Long {
        return sessionCache.get() ?: 0L
    }

    suspend fun getAddressData(location: Location): Address? {
        val latLng = "${location.latitude}, ${location.longitude}"
        val apiKey = AppConfig.current.geocodingApiKey()
        val response = api.geocode(latLng, true, apiKey)
        val address = Address(Locale.US)
        if (response.status.equals("OK", ignoreCase = true)) {
            for (component in response.results[0].components) {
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
        val request = PasswordCheckRequest(password)
        val response = api.authenticate(request)
        if (response.twoFactorRequired == true) throw AppError.TwoFactorAuthenticationNeededError
    }

    suspend fun updateEmployerInfo(
        name: String,
        streetAddress: String,
        city: String,
        countryId: Int?,
        provinceId: Int?,
        postalCode: String,
        businessPhoneNumber: String,
        businessPhoneExtension: String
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

    override suspend fun setLimit(limit: UserLimit): Any? {
        val endpoint = when (limit.type) {
            UserLimit.LimitType.DEPOSIT_LIMIT -> "set_deposit_limit"
            UserLimit.LimitType.LOSS_LIMIT -> "set_loss_limit"
            UserLimit.LimitType.TIME_LIMIT -> "set_session_limit"
            UserLimit.LimitType.BET_LIMIT -> "set_bet_limit"
        }
        val body = SetUserLimitRequest(
            getOrThrowAmount(limit, LimitEntry.Period.DAILY),
            getOrThrowAmount(limit, LimitEntry.Period.WEEKLY),
            getOrThrowAmount(limit, LimitEntry.Period.MONTHLY)
        )
        return api.updateSetting(endpoint, body)
    }

    suspend fun getUserDetails(): UserDetails {
        val dto = api.getPersonalInfoV2()
        val firstName = FieldState(dto.firstName.value, dto.firstName.isEditable)
        val middleName = FieldState(dto.middleName?.value, dto.middleName?.isEditable ?: true)
        val lastName = FieldState(dto.lastName.value, dto.lastName.isEditable)
        val email = FieldState(dto.email.value, dto.email.isEditable)
        val emailConfirmation = FieldState(dto.email.value, dto.email.isEditable)
        val dateOfBirth = FieldState(
            LocalDate.parse(dto.dateOfBirth.value, DateTimeFormatter.ofPattern("MM-dd-yyyy"))
                .atStartOfDay(ZoneId.systemDefault()),
            dto.dateOfBirth.isEditable
        )
        val address = FieldState(dto.address.value, dto.address.isEditable)
        val city = FieldState(dto.city.value, dto.city.isEditable)
        val postalCode = FieldState(dto.postalCode.value, dto.postalCode.isEditable)
        val phone = FieldState(dto.phone.value, dto.phone.isEditable)
        val province = FieldState(dto.province.value, dto.province.isEditable)
        var gender: FieldState<Gender>? = null
        val genderField = dto.gender
        if (genderField != null) {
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

    fun setVipClubOnboardingDate(timestamp: Long) {
        prefs.edit().putLong("KEY_VIP_CLUB_ONBOARDING_DATE", timestamp).apply()
    }

    fun getCurrentUserEmail(): String? = currentUserStatus.current()?.email

    override suspend fun refreshUserStatus(): Any? {
        val deviceInfo = deviceInfoStore.get()
        val dto = api.getUserStatus(deviceInfo?.token.orEmpty())
        val status = mapUserStatus(dto, configProvider.statusConfig())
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
        var dailyAmount: BigDecimal? = null
        var weeklyAmount: BigDecimal? = null
        var monthlyAmount: BigDecimal? = null
        var yearlyAmount: BigDecimal? = null
        for (setting in settings.filter { it.amount != null }) {
            val amount = setting.amount
            when (setting.period.ordinal) {
                1 -> monthlyAmount = amount
                2 -> weeklyAmount = amount
                3 -> yearlyAmount = amount
                else -> dailyAmount = amount
            }
        }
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

    override suspend fun getTransactionHistory(
        page: Int,
        startDate: ZonedDateTime?,
        endDate: ZonedDateTime?,
        filters: TransactionHistoryFilters
    ): PagedResult<TransactionItem> {
        val start = startDate?.toLocalDate()?.toString()
        val end = endDate?.toLocalDate()?.toString()
        val types = filters.transactionTypeIds
            .filter { it.value }
            .keys.toList()
            .ifEmpty { null }

        val response = api.getTransactions(page, start, end, types)
        val nextKey = if (page < response.totalPages) PageKey.Next(page + 1) else null
        val items = response.items.map { dto ->
            TransactionItem(
                dto.id,
                dto.isDeposit,
                dto.title,
                ZonedDateTime.parse(dto.date),
                BigDecimal(dto.amount),
                dto.status,
                dto.currency,
                false,
                false
            )
        }
        return PagedResult(items, nextKey, response.summaries)
    }

    suspend fun uploadDocuments(
        files: ArrayList<Pair<DocumentModels.DocumentType, DocumentModels.UploadFile?>>
    ): Any? {
        val counts = files.map { it.first }.groupingBy { it }.eachCount()
        val indexes = LinkedHashMap<DocumentModels.DocumentType, Int>()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((type, file) in files) {
            // Repeated document types get indexed form field names
            val name = if (counts.getValue(type) > 1) {
                val index = indexes.getOrDefault(type, 0)
                indexes[type] = index + 1
                "images[" + documentKey(type) + "][" + index + "]"
            } else {
                documentKey(type)
            }
            if (file != null) {
                val part = toNamedPart(file, name)
                if (part != null) {
                    builder.addPart(part)
                }
            }
        }
        return api.uploadDocuments(builder.build())
    }

    suspend fun getPlayerDocumentsStatus(): List<DocumentModels.DocumentInfo> {
        return api.getPlayerDocumentsStatus().mapNotNull { dto ->
            val type = DocumentModels.DocumentType.fromKey(dto.type)
            when (type.ordinal) {
                3, 4, 5, 6, 7 -> {
                    val title = documentKey(type)
                    val statusText = dto.status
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
        return if (AppConfig.current.isSessionTimerEnabled()) {
            lastSyncDate.asSharedFlow()
        } else {
            flowOf(0L)
        }
    }

    fun isCurrentUserVerified(): Boolean {
        val status = currentUserStatus.current()
        return status != null && isVerifiedStatus(status.validatorStatus)
    }

    suspend fun saveEmail(email: String): Any? {
        return emailStore.save(email)
    }

    suspend fun getEmailOrEmpty(): String = emailStore.get() ?: ""

    suspend fun getSportsbookExposure(): Any? {
        val exposure = api.getSportsbookExposure()
        return if (exposure.amount > BigDecimal.ZERO) exposure.details else null
    }

    companion object {
        // An inactive current amount gives way to the pending one; missing values count as 0
        @JvmStatic
        fun getOrThrowAmount(limit: UserLimit, period: LimitEntry.Period): String {
            val entry = limit.entries
                .firstOrNull { (it as? LimitEntry.Amount)?.period == period } as? LimitEntry.Amount
            val amount: Number = if (entry != null && entry.currentAmount != null) {
                (if (!entry.isCurrentActive) entry.pendingAmount ?: entry.currentAmount else entry.currentAmount) ?: 0
            } else {
                0
            }
            return when (limit.type) {
                UserLimit.LimitType.DEPOSIT_LIMIT, UserLimit.LimitType.LOSS_LIMIT -> amount.toString()
                UserLimit.LimitType.TIME_LIMIT -> amount.toInt().toString()
                UserLimit.LimitType.BET_LIMIT -> amount.toString()
            }
        }
    }
}
