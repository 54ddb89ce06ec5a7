/*
 * Reloads source through GameRef.load and turns any Throwable into a FailedResult carrying the
 * store's version; the flag is always true.
 */
package unnamed

class RecoverWithVersionLambda(val source: GameRef<Any>) {

    suspend operator fun invoke(): Pair<LoadResult, Boolean> {
        val newRef = try {
            GameRef.load(source, true)
        } catch (error: Throwable) {
            FailedResult(
                source.store().version,
                error
            )
        }

        return newRef to true
    }

}
