package unnamed

/**
 * CardRepository.searchAddresses's work: keeps the provinces it is given (by code) for the retrieve
 * step, then searches the address service for the text, from the top (no container).
 */
class CachedLoadLambda(
    private val repository: CardRepository,
    private val provinces: Map<String, ProvinceEntity>,
    private val text: String,
) {
    suspend operator fun invoke(): List<CardItem> {
        repository.provinces = provinces
        return repository.fetchItems(text, repository.settings.getKey(), "")
    }
}
