package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Endpoints for user profile, settings, limits, documents and account data. Paths without a
 * leading slash resolve against the base URL's path, while paths with one replace it.
 */
interface PersonalApi {
    @Post("restapi/v1/user/settings/update_personal_info")
    suspend fun updatePersonalInfo(@Body body: UpdatePersonalInfoRequest)

    @Post("restapi/v1/user/settings/disable_player_until")
    suspend fun disablePlayerUntil(@Body body: DisablePlayerUntilRequest)

    @Get("restapi/v2/user/profile/personal_info")
    suspend fun getPersonalInfoV2(): PersonalInfoDto

    @Get("restapi/v3/user/profile/personal_info")
    suspend fun getPersonalInfoV3(): PersonalDetailsDto

    @Post("restapi/v1/user/settings/authentication")
    suspend fun authenticate(@Body body: AuthenticationRequest): AuthenticationResponse

    /**
     * An absolute URL overrides the base URL, so this call goes straight to the Google geocoding
     * service and needs its own key parameter.
     */
    @Get("https://maps.googleapis.com/maps/api/geocode/json")
    suspend fun geocodeAddress(
        @Query("latlng") latitude: String,
        @Query("sensor") sensor: Boolean,
        @Query("key") key: String
    ): GeocodeResponse

    @Post("restapi/v1/user/settings/change_address")
    suspend fun changeAddress(@Body body: ChangeAddressRequest)

    /**
     * Same request body as the v1 address change, sent to the v2 endpoint.
     */
    @Post("restapi/v2/user/settings/change_address")
    suspend fun changeAddressV2(@Body body: ChangeAddressRequest)

    @Post("restapi/v1/user/settings/change_phone_number")
    suspend fun changePhoneNumber(@Body body: UpdatePhoneRequest)

    @Post("restapi/v1/user/settings/change_email")
    suspend fun changeEmail(@Body body: ChangeEmailDto)

    /**
     * The setting is chosen by actionName, which is filled into the path; the body carries the
     * limit values.
     */
    @Post("restapi/v1/user/settings/{actionName}")
    suspend fun updateSetting(@Path("actionName") actionName: String, @Body body: SetUserLimitRequest)

    /**
     * Same path pattern as updateSetting but with a status-style body.
     */
    @Post("restapi/v1/user/settings/{actionName}")
    suspend fun updateSettingStatus(@Path("actionName") actionName: String, @Body body: SettingsActionRequest)

    @Get("/restapi/v1/user/currencies")
    suspend fun getCurrencies(): CurrenciesResponse

    @Post("/restapi/v1/user/transaction_summary")
    suspend fun getTransactionSummary(@Body body: TransactionSummaryRequest): TransactionSummaryResponse

    @Get("/restapi/v1/user/profile/barcode")
    suspend fun getBarcode(): BarcodeResponse

    @Post("/restapi/v1/user/set_active_currency")
    suspend fun setActiveCurrency(@Body body: SetActiveCurrencyRequest)

    @RuntimeMethodAnnotation
    @Get("restapi/v1/user/profile/bet_limits")
    suspend fun getBetLimits(): LimitSource

    @RuntimeMethodAnnotation
    @Get("restapi/v1/user/profile/session_limits")
    suspend fun getSessionLimits(): LimitSource

    @RuntimeMethodAnnotation
    @Get("restapi/v1/user/profile/deposit_limits")
    suspend fun getDepositLimits(): LimitSource

    @Get("restapi/v1/user/profile/play_limits")
    suspend fun getPlayLimits(): UserLimitsResponse

    @Get("restapi/v1/user/profile/deposit_limit_config")
    suspend fun getDepositLimitConfig(): LimitConfigResponse

    @Get("restapi/v1/user/profile/bet_limit_config")
    suspend fun getBetLimitConfig(): LimitConfigResponse

    @Post("restapi/v1/user/settings/update_employer_info")
    suspend fun updateEmployerInfo(@Body body: UpdateEmployerInfoRequest)

    @Get("restapi/v1/user/profile/employer_info")
    suspend fun getEmployerInfo(): EmployerInfoResponse

    @Post("restapi/v1/user/settings/update_job_info")
    suspend fun updateJobInfo(@Body body: UpdateJobInfoRequest)

    @Get("restapi/v1/user/profile/job_info")
    suspend fun getJobInfo(): JobInfoDto

    @Get("restapi/v1/user/limits_history")
    suspend fun getLimitsHistory(): LimitsHistoryResponse

    @Post("restapi/v1/user/settings/cancel_requested_limit")
    suspend fun cancelRequestedLimit(@Body body: CancelLimitRequest)

    /**
     * This and changeCommunicationPreferences post to the same path with different body types.
     */
    @Post("restapi/v1/user/settings/change_communication_preferences")
    suspend fun changeCommunicationPreferencesV4(@Body body: CommunicationPreferencesUpdate)

    @Post("restapi/v1/user/settings/change_communication_preferences")
    suspend fun changeCommunicationPreferences(@Body body: CommunicationPreferences)

    @Post("restapi/v2/user/settings/change_communication_preferences")
    suspend fun changeCommunicationPreferencesV2(@Body body: ExtendedCommunicationPreferences)

    @Get("restapi/v2/user/profile/communication_preferences")
    suspend fun getCommunicationPreferencesV2(): CommunicationPreferences

    @Get("restapi/v3/user/profile/communication_preferences")
    suspend fun getCommunicationPreferencesV3(): ExtendedCommunicationPreferences

    @Get("restapi/v1/user/profile/required_documents")
    suspend fun getRequiredDocuments(): RequiredDocumentsResponse

    @Get("restapi/v1/user/segments")
    suspend fun getSegments(): List<String>

    /**
     * Sends the four parts as one multipart request, each file or field as its own part.
     */
    @Headers("Content-Disposition: attachment")
    @Multipart
    @Post("restapi/v1/user/settings/required_documents")
    suspend fun uploadRequiredDocumentFiles(
        @EncodedParam2 idFile: MultipartBody.Part,
        @EncodedParam2 idSubType: MultipartBody.Part,
        @EncodedParam2 residenceFile: MultipartBody.Part,
        @EncodedParam2 paymentFile: MultipartBody.Part
    )

    @Get("restapi/v1/user/profile/player_documents_status")
    suspend fun getPlayerDocumentsStatus(): List<PlayerDocumentStatus>

    /**
     * Takes the session identifier as a query parameter.
     */
    @Get("restapi/v2/user/status")
    @TaggedRequest
    suspend fun getUserStatus(@Query("session_id") sessionId: String): UserStatusResponse

    @Get("restapi/v1/user/kba_questions")
    suspend fun getKbaQuestions(): KbaQuestionsResponse

    @Post("restapi/v1/user/submit_kba_questions")
    suspend fun submitKbaQuestions(@Body body: KbaAnswersRequest)

    @Get("/restapi/v1/user/sportsbook_exposure")
    suspend fun getSportsbookExposure(): SportsbookExposureDto

    @Post("/restapi/v1/user/calculate_session_bets")
    suspend fun calculateSessionBets()

    /**
     * Although named as an action, these calls are sent as GET requests with no body.
     */
    @Get("restapi/v1/user/accept_tnc")
    suspend fun acceptTnc()

    @Get("restapi/v1/deposits/set_informed_threshold")
    suspend fun setInformedThreshold()

    @Get("restapi/v1/user/balances")
    suspend fun getBalances(): BalancesDto

    @Get("restapi/v1/user/profile/active_limit_requests")
    suspend fun getActiveLimitRequests(): List<GetActiveLimitRequestsResponseDto>

    @Post("restapi/v1/user/settings/activate_requested_limit")
    suspend fun activateRequestedLimit(@Body body: ActivateLimitRequest)

    @Get("restapi/v1/user/win_loss_balances")
    suspend fun getWinLossBalances(): WinLossBalanceDto

    /**
     * Sends a caller-built body whole, as opposed to the per-part multipart variant above.
     */
    @Headers("Content-Disposition: attachment")
    @Post("restapi/v1/user/settings/required_documents")
    suspend fun uploadRequiredDocuments(@Body body: okhttp3.RequestBody)

    /**
     * transaction_type_ids[] repeats once for each id in the list; an empty list adds no
     * parameter.
     */
    @Get("restapi/v2/user/transactions")
    suspend fun getTransactions(
        @Query("page") page: Int,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("transaction_type_ids[]") transactionTypeIds: List<Int>
    ): TransactionsPage

    @Post("restapi/v1/user/w9_file")
    suspend fun getW9File(@Body body: DownloadW2gFormRequest): DownloadW2gFormRequestResponse

    @Post("restapi/v1/user/w2g_taxes_list")
    suspend fun getW2gTaxesList(@Body body: W2gTaxesRequest): List<W2gTaxItem>

    @Post("/restapi/v1/user/set_w9_status")
    suspend fun setW9Status(@Body body: W9StatusRequest)
}
