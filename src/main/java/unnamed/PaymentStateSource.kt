package unnamed

/**
 * Exposes payment state as a stream with load and refresh triggers.
 */
internal interface PaymentStateSource {
    val state: DataStream<PaymentState>

    suspend fun load()

    suspend fun refresh(forceIsRegistrations: Boolean)

    fun loadItems(forceIsRegistrations: Boolean): DataStream<PaymentState>
}
