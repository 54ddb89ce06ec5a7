package unnamed

/** The provinces of the brand's country: from the server, and kept for when it can't be reached. */
class GetProvincesUseCase(private val api: ProvincesApi, private val cache: ProvinceCache) {
    val repository: GetProvincesUseCase get() = this

    suspend fun getProvinces(forceRemote: Boolean): List<ProvinceEntity> = FlowUtils.first(
        createFlow(
            remote = {
                api.getProvinces().map { ProvinceEntity(it.id, it.code ?: "", it.name) }.also { cache.setCached(it) }
            },
            local = { cache.getCached() },
            fetchPolicy = if (forceRemote) FetchPolicy.REMOTE else FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE,
        )
    )
}
