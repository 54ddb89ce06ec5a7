/*
 * Fetches statuses and wraps them in a KycStatus with duplicates dropped.
 */
package unnamed

class SetFetcher(private val repository:AccountRepository) {

    suspend fun fetchSet(): KycStatus {
        val profile = repository.fetchStatuses()
        val statuses = profile.toSet()
        return KycStatus(statuses)
    }
}
