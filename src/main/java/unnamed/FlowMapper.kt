package unnamed

import kotlinx.coroutines.flow.Flow

/** Maps account flows for the welcome and balance screens: [flow] is the signed-in player's status. */
class FlowMapper(private val accountRepository: AccountRepository) {
    fun flow(): Flow<UserStatus?> = accountRepository.getUserStatus(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE)
}
