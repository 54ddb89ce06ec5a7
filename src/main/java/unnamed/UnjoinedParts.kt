package unnamed

/**
 * Parts that ModuleFactory's lobby view model (and a few other definitions) take by type, whose
 * interfaces come from other versions of the app and that nothing in this version implements or
 * calls: a playback [Clock], the payment [Repository] of another cashier, an [Initializable]; the [LocaleRepository] that
 * PromotionDataSource and SaveHandler hold (its callers are out of the build) and the
 * [PaymentStateSource] that the registration's StateHolder4 holds. They are held, never used; any call says so and fails.
 */
object UnjoinedParts {
    /**
     * Declaring Nothing lets every override use this single call as its body, whatever its return
     * type (Long, Boolean, Result, Flow). The exception's message starts with the name passed in.
     */
    private fun unjoined(what: String): Nothing = throw UnsupportedOperationException("$what is not joined in this version")

    /**
     * Created when UnjoinedParts is first touched and then reused, so every holder of a Clock gets
     * this one object.
     */
    val clock: Clock = object : Clock {
        override fun getPosition(): Long = unjoined("Clock")
        override fun pause() = unjoined("Clock")
        override fun play() = unjoined("Clock")
        override fun getPlaylist(): Map<Long, *> = unjoined("Clock")
        override fun getState(): CountProvider = unjoined("Clock")
        override fun stop() = unjoined("Clock")
        override fun release() = unjoined("Clock")
        override fun isPlaying(): Boolean = unjoined("Clock")
        override fun seekToStart() = unjoined("Clock")
    }

    /**
     * Its suspend members throw as soon as they run inside the caller's coroutine, so a try/catch
     * around the suspending call sees the exception like any other failure.
     */
    val paymentRepository: Repository = object : Repository {
        override fun getHeaders(): LinkedHashMap<String, String> = unjoined("Repository")
        override fun getToken(): String = unjoined("Repository")
        override suspend fun fetchType(roomType: String): RoomType = unjoined("Repository")
        override suspend fun fetchStatus(roomType: String): RoomStatus = unjoined("Repository")
        override suspend fun fetchReceipt(): ReceiptDetails = unjoined("Repository")
        override suspend fun syncBalances(id: Long, headers: LinkedHashMap<String, String>): List<Transaction>? = unjoined("Repository")
        // Declared nullable, but it never returns null or a response; the call always ends in the
        // exception.
        override suspend fun submitPayment(sendSum: java.math.BigDecimal, txid: Long, number: String, token: String, key: String, sessionID: String): PaymentResp? =
            unjoined("Repository")
        override fun cancel(reason: String) = unjoined("Repository")
        override fun clearSession() = unjoined("Repository")
        override suspend fun getPaymentMethods(): List<com.pelvevan.domain.models.deposit.DepositPaymentMethod> = unjoined("Repository")
    }

    val initializable: Initializable = object : Initializable {
        override fun initialize() = unjoined("Initializable")
        override fun terminate() = unjoined("Initializable")
    }

    /**
     * Members typed Result throw instead of returning a failed Result, so a caller that only
     * checks isFailure still gets an exception.
     */
    val localeRepository: LocaleRepository = object : LocaleRepository {
        override fun observeLocales(): AppStateStore = unjoined("LocaleRepository")
        override suspend fun runLocaleTransaction() = unjoined("LocaleRepository")
        override suspend fun refreshLocales(refresh: Boolean): Result<Unit> = unjoined("LocaleRepository")
        override suspend fun syncLocales(forceRefresh: Boolean): Result<Unit> = unjoined("LocaleRepository")
        override suspend fun fetchLocales(): Result<List<com.pelvevan.domain.models.content.RemoteLocale>> = unjoined("LocaleRepository")
        override suspend fun insertLocale(locale: com.pelvevan.domain.models.content.RemoteLocale) = unjoined("LocaleRepository")
        override suspend fun updateLocale(): Int = unjoined("LocaleRepository")
        override suspend fun clearLocales(atomic: Boolean): Result<Unit> = unjoined("LocaleRepository")
        override suspend fun loadCachedLocales(): List<com.pelvevan.domain.models.content.RemoteLocale> = unjoined("LocaleRepository")
        override suspend fun fetchLocaleByTag(tag: String): com.pelvevan.domain.models.content.RemoteLocale? = unjoined("LocaleRepository")
        override suspend fun saveLocaleSelection(id: Int, tag: String) = unjoined("LocaleRepository")
        override suspend fun collectLocaleUpdates() = unjoined("LocaleRepository")
        override suspend fun fetchLocalesPage(page: Long, pageSize: Int?, maxPages: Int?): Result<Unit> = unjoined("LocaleRepository")
        override suspend fun setLocaleEnabled(enable: Boolean) = unjoined("LocaleRepository")
        override suspend fun hasPendingLocales(value: Boolean): Boolean = unjoined("LocaleRepository")
    }

    /**
     * Internal, so only code in this module can reach it.
     */
    internal val paymentStateSource: PaymentStateSource = object : PaymentStateSource {
        // The getter throws when the property is read, before any collector exists, not when a
        // flow is collected.
        override val state: kotlinx.coroutines.flow.Flow<PaymentState> get() = unjoined("PaymentStateSource")
        override suspend fun load() = unjoined("PaymentStateSource")
        override suspend fun refresh(forceIsRegistrations: Boolean) = unjoined("PaymentStateSource")
        // Like state, this throws at the call itself rather than producing a flow that fails on
        // collection.
        override fun loadItems(forceIsRegistrations: Boolean): kotlinx.coroutines.flow.Flow<PaymentState> = unjoined("PaymentStateSource")
    }
}
