/*
 * Declares the account HTTP calls as a Retrofit service: profile and personal details, limits,
 * documents and KYC, communication preferences, balances, transactions, tax forms and session
 * upkeep. Each suspend method is one request; Retrofit generates the implementation, serialises
 * @Body objects with the client's converter and throws on HTTP or network failure rather than
 * returning an error value. Methods returning nothing discard the response body, so their only
 * result is success or an exception. Some paths back several methods that differ only in the body
 * type they send.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Paths without a leading slash are resolved against the base URL's own path, while those starting
 * with a slash resolve from the host root, so a base URL with a path segment sends the two groups
 * to different places.
 */
interface PersonalApi {
    /**
     * Decodes straight into a list of strings, with no wrapping object.
     */
    @GET("restapi/v1/content/available_products")
    suspend fun getAvailableProducts(): List<String>

    /**
     * Shares this path with updatePersonalDetails; which method is called decides the JSON shape
     * sent.
     */
    @POST("restapi/v1/user/settings/update_personal_info")
    suspend fun updatePersonalInfo(@Body body: UpdatePersonalInfoRequest)

    @POST("restapi/v1/user/settings/disable_player_until")
    suspend fun disablePlayerUntil(@Body body: DisablePlayerUntilRequest)

    /**
     * Versions 2 and 3 of the personal info resource decode into different DTOs, so the method
     * chosen fixes the expected response shape.
     */
    @GET("restapi/v2/user/profile/personal_info")
    suspend fun getPersonalInfoV2(): PersonalInfoDto

    @GET("restapi/v3/user/profile/personal_info")
    suspend fun getPersonalInfoV3(): PersonalDetailsDto

    @POST("restapi/v1/user/settings/authentication")
    suspend fun authenticate(@Body body: AuthenticationRequest): AuthenticationResponse

    /**
     * A full URL, so Retrofit sends this call to that host and ignores the base URL; the shared
     * client's interceptors still run, and the key goes out as a plain query parameter.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    suspend fun geocodeAddress(
        @Query("latlng") latitude: String,
        @Query("sensor") sensor: Boolean,
        @Query("key") key: String
    ): GeocodeResponse

    /**
     * Both address versions take the same ChangeAddressRequest; only the path version differs.
     */
    @POST("restapi/v1/user/settings/change_address")
    suspend fun changeAddress(@Body body: ChangeAddressRequest)

    @POST("restapi/v2/user/settings/change_address")
    suspend fun changeAddressV2(@Body body: ChangeAddressRequest)

    @POST("restapi/v1/user/settings/change_phone_number")
    suspend fun changePhoneNumber(@Body body: UpdatePhoneRequest)

    @POST("restapi/v1/user/settings/change_email")
    suspend fun changeEmail(@Body body: ChangeEmailDto)

    /**
     * actionName is URL-encoded and inserted into the path, so one declaration serves many
     * settings actions; updateSettingStatus and updateLimitSettings use the same pattern with
     * other bodies.
     */
    @POST("restapi/v1/user/settings/{actionName}")
    suspend fun updateSetting(@Path("actionName") actionName: String, @Body body: SetUserLimitRequest)

    @POST("restapi/v1/user/settings/{actionName}")
    suspend fun updateSettingStatus(@Path("actionName") actionName: String, @Body body: SettingsActionRequest)

    @GET("/restapi/v1/user/currencies")
    suspend fun getCurrencies(): List<CurrencyDto>

    @POST("/restapi/v1/user/transaction_summary")
    suspend fun getTransactionSummary(@Body body: TransactionSummaryRequest): TransactionSummaryDto

    @GET("/restapi/v1/user/profile/barcode")
    suspend fun getBarcode(): BarcodeResponse

    @POST("/restapi/v1/user/set_active_currency")
    suspend fun setActiveCurrency(@Body body: SetActiveCurrencyRequest)

    @RuntimeMethodAnnotation
    @GET("restapi/v1/user/profile/bet_limits")
    suspend fun getBetLimits(): PlayLimitsResponse

    @RuntimeMethodAnnotation
    @GET("restapi/v1/user/profile/session_limits")
    suspend fun getSessionLimits(): PlayLimitsResponse

    @RuntimeMethodAnnotation
    @GET("restapi/v1/user/profile/deposit_limits")
    suspend fun getDepositLimits(): PlayLimitsResponse

    /**
     * Returns the same UserLimitsResponse type as getPendingPlayLimits, unlike the three getters
     * above.
     */
    @GET("restapi/v1/user/profile/play_limits")
    suspend fun getPlayLimits(): UserLimitsResponse

    /** Signs the gambling contract for the period of [code] (1, 2 or 3: TermsData.code). */
    @POST("restapi/v1/user/settings/change_contract_period")
    suspend fun setYearLimit(@Query("contract_period") code: Int)

    @GET("restapi/v1/user/profile/deposit_limit_config")
    suspend fun getDepositLimitConfig(): LimitConfigResponse

    @GET("restapi/v1/user/profile/bet_limit_config")
    suspend fun getBetLimitConfig(): LimitConfigResponse

    @POST("restapi/v1/user/settings/update_employer_info")
    suspend fun updateEmployerInfo(@Body body: UpdateEmployerInfoRequest)

    @GET("restapi/v1/user/profile/employer_info")
    suspend fun getEmployerInfo(): EmployerInfoDto

    @POST("restapi/v1/user/settings/update_job_info")
    suspend fun updateJobInfo(@Body body: UpdateJobInfoRequest)

    @GET("restapi/v1/user/profile/job_info")
    suspend fun getJobInfo(): JobInfoDto

    @GET("restapi/v1/user/limits_history")
    suspend fun getLimitsHistory(): LimitsHistoryResponse

    @POST("restapi/v1/user/settings/cancel_requested_limit")
    suspend fun cancelRequestedLimit(@Body body: CancelLimitRequest)

    /**
     * Same path as changeCommunicationPreferences but with LegacyMarketingPreferencesDto as the
     * body, so the chosen method decides the JSON sent.
     */
    @POST("restapi/v1/user/settings/change_communication_preferences")
    suspend fun changeCommunicationPreferencesV4(@Body body: LegacyMarketingPreferencesDto)

    @POST("restapi/v1/user/settings/change_communication_preferences")
    suspend fun changeCommunicationPreferences(@Body body: MarketingPreferencesDto)

    @POST("restapi/v2/user/settings/change_communication_preferences")
    suspend fun changeCommunicationPreferencesV2(@Body body: CommunicationPreferencesDto)

    /**
     * Returns the MarketingPreferencesDto type that changeCommunicationPreferences sends, so a
     * value read here can be posted back as is.
     */
    @GET("restapi/v2/user/profile/communication_preferences")
    suspend fun getCommunicationPreferencesV2(): MarketingPreferencesDto

    @GET("restapi/v3/user/profile/communication_preferences")
    suspend fun getCommunicationPreferencesV3(): CommunicationPreferences2Dto

    @GET("restapi/v1/user/profile/required_documents")
    suspend fun getRequiredDocuments(): RequiredDocumentsResponse

    @GET("restapi/v1/user/segments")
    suspend fun getSegments(): List<String>

    /**
     * All four parts are non-null, so each must be supplied; each MultipartBody.Part carries its
     * own name and headers, and the static Content-Disposition header is set on the whole request.
     */
    @Headers("Content-Disposition: attachment")
    @Multipart
    @POST("restapi/v1/user/settings/required_documents")
    suspend fun uploadRequiredDocumentFiles(
        @Part idFile: MultipartBody.Part,
        @Part idSubType: MultipartBody.Part,
        @Part residenceFile: MultipartBody.Part,
        @Part paymentFile: MultipartBody.Part
    )

    @GET("restapi/v1/user/profile/player_documents_status")
    suspend fun getPlayerDocumentsStatus(): List<PlayerDocumentStatus>

    @GET("restapi/v2/user/status")
    @TaggedRequest
    suspend fun getUserStatus(@Query("session_id") sessionId: String): UserStatusDto

    @GET("restapi/v1/user/kba_questions")
    suspend fun getKbaQuestions(): KbaQuestionsDto

    @POST("restapi/v1/user/submit_kba_questions")
    suspend fun submitKbaQuestions(@Body body: SendKbaAnswersRequest)

    @GET("/restapi/v1/user/sportsbook_exposure")
    suspend fun getSportsbookExposure(): SportsbookExposureDto

    /**
     * A POST with no body parameter, so Retrofit sends an empty body.
     */
    @POST("/restapi/v1/user/calculate_session_bets")
    suspend fun calculateSessionBets()

    @GET("restapi/v1/user/accept_tnc")
    suspend fun acceptTnc()

    @GET("restapi/v1/deposits/set_informed_threshold")
    suspend fun setInformedThreshold()

    @GET("restapi/v1/user/balances")
    suspend fun getBalances(): BalancesDto

    @GET("restapi/v1/user/profile/active_limit_requests")
    suspend fun getActiveLimitRequests(): List<GetActiveLimitRequestsResponseDto>

    @POST("restapi/v1/user/settings/activate_requested_limit")
    suspend fun activateRequestedLimit(@Body body: ActivateLimitRequest)

    @GET("restapi/v1/user/win_loss_balances")
    suspend fun getWinLossBalances(): WinLossBalanceDto

    /**
     * Raw-body variant of the required_documents upload: the caller builds the whole RequestBody,
     * and its content type is what the server receives.
     */
    @Headers("Content-Disposition: attachment")
    @POST("restapi/v1/user/settings/required_documents")
    suspend fun uploadRequiredDocuments(@Body body: okhttp3.RequestBody)

    /**
     * transaction_type_ids[] repeats once for each id in the list; an empty or null list adds no
     * parameter, and a null date adds none either.
     */
    @GET("restapi/v2/user/transactions")
    suspend fun getTransactions(
        @Query("page") page: Int,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("transaction_type_ids[]") transactionTypeIds: List<Int>?
    ): TransactionsPage

    @POST("restapi/v1/user/w9_file")
    suspend fun getW9File(@Body body: DownloadW2gFormRequest): DownloadW2gFormRequestResponse

    /**
     * Decodes straight into a list of W2gTaxItem, with no wrapping object.
     */
    @POST("restapi/v1/user/w2g_taxes_list")
    suspend fun getW2gTaxesList(@Body body: GetW2gFormsRequest): List<W2gTaxItem>

    @POST("/restapi/v1/user/set_w9_status")
    suspend fun setW9Status(@Body body: W9StatusRequest)

    /**
     * Verify and update share ContactDetailsRequest, so one built request can go to either path.
     */
    @POST("restapi/v1/user/settings/verify_contact_details")
    suspend fun verifyContactDetails(@Body body: ContactDetailsRequest)

    @POST("restapi/v1/user/settings/update_contact_details")
    suspend fun updateContactDetails(@Body body: ContactDetailsRequest)

    @POST("restapi/v1/user/settings/send_verification")
    suspend fun sendVerification()

    @POST("restapi/v1/user/redeem_promotion")
    suspend fun redeemPromotion(@Body body: RedeemPromotionRequest)

    /**
     * A POST that returns a list; the request parameters travel in the body rather than the query
     * string.
     */
    @POST("restapi/v1/user/activity_history")
    suspend fun getActivityHistory(@Body body: ActivityHistoryRequest): List<ActivityItemDto>

    @POST("restapi/v1/user/postal_address")
    suspend fun lookupPostalAddress(@Body body: PostalAddressRequest): PostalAddressDto

    @POST("restapi/v1/user/settings/favorites")
    suspend fun saveFavorites(@Body body: SaveFavoritesRequest)

    @POST("restapi/v1/user/transaction_receipt")
    suspend fun getReceiptUrls(@Body body: ReceiptRequest): ReceiptUrlsResponse

    @GET("restapi/v1/user/saved_payment_methods")
    suspend fun getSavedPaymentMethods(): SavedPaymentMethodsDto

    /**
     * No body and no result; each call is one request, so any periodic repetition has to come from
     * the caller.
     */
    @POST("restapi/v1/user/keep_alive")
    suspend fun keepSessionAlive()

    @GET("restapi/v1/user/profile/pending_play_limits")
    suspend fun getPendingPlayLimits(): UserLimitsResponse

    /** The identity documents as separate parts; a part left null is not sent. */
    @Multipart
    @POST("restapi/v1/user/settings/required_documents")
    suspend fun uploadIdentityDocuments(
        @Part front: MultipartBody.Part?,
        @Part subType: MultipartBody.Part?,
        @Part back: MultipartBody.Part?,
        @Part selfie: MultipartBody.Part?
    )

    /** Same path pattern as updateSetting, with yearly amounts and a session interval. */
    @POST("restapi/v1/user/settings/{actionName}")
    suspend fun updateLimitSettings(@Path("actionName") actionName: String, @Body body: LimitSettingsRequest)

    @POST("restapi/v1/user/settings/update_personal_info")
    suspend fun updatePersonalDetails(@Body body: UpdatePersonalDetailsRequest)

    @POST("restapi/v1/user/settings/change_password")
    suspend fun changePassword(@Body body: NewPasswordDto)

    /** Sends a filled step of a dynamic form (the KYC forms); the answer is the form's next step. */
    @Guarded
    @POST("restapi/v1/dynamic_form/submit")
    suspend fun submitDynamicForm(@Body body: DynamicFormSubmitRequest): DynamicFormGetResponse
}
