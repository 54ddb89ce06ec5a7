/*
 * Serves address lookups for CardItem requests through AddressCompleteService, using the key from
 * settings on every call. Items whose service response says "Retrieve" are flagged isRetrieve.
 * Fetching such an item retrieves the full address, and fetching any other item runs a new find
 * with its id as the container.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardRepository(
    val api: AddressCompleteService,
    val settings: KeyHolder
) : ApiService {

    /**
     * Starts empty, so every retrieve returns a null item until a caller assigns this map.
     */
    var provinces: Map<String, ProvinceEntity> = emptyMap()

    override suspend fun fetch(request: CardItem): CardResult {
        val term = request.id
        // request.id is the find container in this branch and the address id in the retrieve
        // branch.
        if (!request.isRetrieve) {
            return CardResult(items = fetchItems(request.text, settings.getKey(), term))
        } else {
            val key = settings.getKey()
            val res = api.retrieveAddress(key, term)
            val address = res.firstOrNull()
            // The first returned address is kept only if its province code has an entry in provinces;
            // with an empty result or an unknown code the result item is null.
            val province = provinces[address?.provinceCode]

            val item = if (province != null && address != null) CardItem(address.id, address.text, "", CardDetails(address.street, province, address.provinceCode, address.city, address.postalCode), true) else null
            return CardResult(item = item)
        }
    }

    /**
     * Runs CachedLoadLambda on Dispatchers.IO with the provinces argument, not the provinces
     * property.
     */
    override suspend fun searchAddresses(text: String, provinces: Map<String, ProvinceEntity>): Any? = withContext(
        Dispatchers.IO) { CachedLoadLambda(this@CardRepository, provinces, text).invoke() }

    suspend fun fetchItems(text: String, key: String, container: String): List<CardItem> {
        val payload = api.findAddresses(key, text, "Canada", "EN", 10, 10, container)
        return payload.map {
            // Only a next value of exactly "Retrieve" marks the item as retrievable.
            CardItem(it.id, it.text, it.description, null, it.next == "Retrieve")
        }
    }
}
