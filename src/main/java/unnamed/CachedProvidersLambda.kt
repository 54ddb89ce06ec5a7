/*
 * Maps each cached province item to a Card by id, name and code; a null cache read returns null.
 */
package unnamed

internal class CachedProvidersLambda(
    private val repository: ProvinceRepository,
) {
    suspend operator fun invoke(): List<Card>? {
        return repository.cache
            .read()
            ?.map { item ->
                Card(
                    id = item.id,
                    name = item.name,
                    code = item.code,
                )
            }
    }
}
