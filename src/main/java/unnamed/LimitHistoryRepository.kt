package unnamed

/** Where HistoryViewModel reads the player's limit changes from. */
interface LimitHistoryRepository {
    /** Every recorded limit change, newest first. */
    suspend fun limitListAll(): List<UserLimitHistory>
}

/** The limit history as MultiModuleLambda and HistoryViewModelDefinition hand it to HistoryViewModel: the account's limits history. */
class HistoryRepository(private val accountRepository: AccountRepository) : LimitHistoryRepository {
    override suspend fun limitListAll(): List<UserLimitHistory> = accountRepository.getUserLimitHistory()
}
