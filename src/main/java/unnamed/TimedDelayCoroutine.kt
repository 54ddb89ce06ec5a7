/*
 * Sends pendingJobs to casinoApi.setFavouriteGames, then returns the result of the data source's
 * delay for maxRetries.
 */
package unnamed

class TimedDelayCoroutine(
    private val owner: CasinoWalletRepository,
    private val pendingJobs: FlowSource2,
    private val maxRetries: Long,
) {

    suspend fun run(): Any? {
        owner.casinoApi.setFavouriteGames(pendingJobs)
        return owner.dataSource.delay(maxRetries)
    }
}
