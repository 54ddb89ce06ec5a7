/*
 * Suspend function object that packs a user status, a Long and balances into a Triple in argument
 * order.
 */
package unnamed

internal object TripleFactory : suspend (UserStatus, Long, Balances) -> Triple<UserStatus, Long, Balances> {
    override suspend fun invoke(
        p1: UserStatus,
        p2: Long,
        p3: Balances
    ): Triple<UserStatus, Long, Balances> = Triple(p1, p2, p3)
}
