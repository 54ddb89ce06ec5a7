/*
 * Suspend function object that pairs its two arguments in order, keeping a null status in the
 * pair.
 */
package unnamed

object PairConstructorReference : suspend (UserStatus?, AuthState) -> Pair<UserStatus?, AuthState> {
    override suspend fun invoke(
        p1: UserStatus?,
        p2: AuthState
    ): Pair<UserStatus?, AuthState> {
        return Pair(p1, p2)
    }
}
