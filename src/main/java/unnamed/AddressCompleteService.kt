/*
 * Retrofit interface for an address lookup web service. findAddresses returns suggestion items for
 * a search term, and retrieveAddress returns CardDto entries for an id.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

interface AddressCompleteService {
    /**
     * The absolute URL makes Retrofit ignore the configured base URL for this call.
     */
    @GET("https://ws1.postescanada-canadapost.ca/addresscomplete/interactive/retrieve/v2.11/json.ws")
    suspend fun retrieveAddress(
        @Query("key") key: String,
        @Query("id") id: String
    ): List<CardDto>

    /**
     * Each argument goes out as the named query parameter.
     */
    @GET("https://ws1.postescanada-canadapost.ca/addresscomplete/interactive/find/v2.10/json.ws")
    suspend fun findAddresses(
        @Query("key") key: String,
        @Query("SearchTerm") searchTerm: String,
        @Query("Country") country: String,
        @Query("LanguagePreference") language: String,
        @Query("MaxSuggestions") maxSuggestions: Int,
        @Query("MaxResults") maxResults: Int,
        @Query("LastId") lastId: String
    ): List<RemoteItem>

}
