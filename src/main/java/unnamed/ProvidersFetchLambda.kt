/*
 * Fetches provinces from the API, maps them to Cards with a null code turned into an empty string,
 * saves the same list to the cache as ProvinceEntity rows and returns the fetched Cards.
 */
package unnamed

internal class ProvidersFetchLambda(
    private val repository: ProvinceRepository,
) {
    suspend operator fun invoke(): List<Card> {
        val remoteProviders =
            repository.api
                .getProvinces()
                .map { remoteProvider ->
                    Card(
                        id = remoteProvider.id,
                        name = remoteProvider.name,
                        code = remoteProvider.code.orEmpty(),
                    )
                }
        // The save runs before returning, so a failing save throws and the fetched list is not
        // returned.
        repository.cache.save(
            remoteProviders.map { item ->
                ProvinceEntity(
                    id = item.id,
                    code = item.code,
                    name = item.name,
                )
            },
        )
        return remoteProviders
    }
}
