package unnamed

/**
 * Both calls return an untyped result, so callers must cast.
 */
interface ApiService {
    suspend fun postRequest(
        url: String,
        params: Map<String, ProvinceEntity>
    ): Any?

    suspend fun fetch(request: CardItem): Any?
}
