/*
 * Declares a suspending address search and a CardItem fetch, both returning untyped results.
 */
package unnamed

interface ApiService {
    suspend fun searchAddresses(
        text: String,
        provinces: Map<String, ProvinceEntity>
    ): Any?

    suspend fun fetch(request: CardItem): Any?
}
