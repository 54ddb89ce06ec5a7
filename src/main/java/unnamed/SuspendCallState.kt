/*
 * Fetches transaction history through the repository, passing 0 and three null arguments.
 */
package unnamed

class SuspendCallState(
    val repository: AccountRepositoryImpl
) {
    suspend fun invokeSuspend(): Any? {
        return repository.getTransactionHistory(0, null, null, null)
    }
}
