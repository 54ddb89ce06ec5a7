package unnamed

interface AddressCompleteService {
    /**
     * Both calls use absolute URLs, bypassing any client base URL; key is sent as a query value.
     */
    @wg4(value = "https://ws1.postescanada-canadapost.ca/addresscomplete/interactive/retrieve/v2.11/json.ws")
    suspend fun retrieveAddress(
        @b88("key") key: String,
        @b88("id") id: String
    ): List<CardDto>

    /**
     * lastId continues a previous find result, for drilling into a container result.
     */
    @wg4("https://ws1.postescanada-canadapost.ca/addresscomplete/interactive/find/v2.10/json.ws")
    suspend fun findAddresses(
        @b88("key") key: String,
        @b88("SearchTerm") searchTerm: String,
        @b88("Country") country: String,
        @b88("LanguagePreference") language: String,
        @b88("MaxSuggestions") maxSuggestions: Int,
        @b88("MaxResults") maxResults: Int,
        @b88("LastId") lastId: String
    ): List<RemoteItem>

}
