package unnamed

import kotlinx.coroutines.flow.Flow

/** The signed-in player's details (name and e-mail address), by the fetch policy asked for. */
class UserDataSource(private val repository: AccountRepository) {
    fun fetch(policy: FetchPolicy): Flow<UserStatus> = repository.getUserStatus(policy)
}

/** The registration's consent step reads the player's status (its two-factor setting) from the same source. */
typealias ConsentDataSource = UserDataSource
