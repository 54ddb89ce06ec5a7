package unnamed

/**
 * Both calls return an untyped result, so callers must cast.
 */
interface ApiService {
    suspend fun postRequest(
        endpoint: String,
        companyId: Map<String, ProvinceEntity>
    ): Any?

    suspend fun fetch(url: CardItem): Any?
}
