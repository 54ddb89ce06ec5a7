/*
 * Runs a suspending body between begin and end on a ConnectionHolder, committing only if the body
 * returns, and calling end on every path.
 */
package unnamed

class TransactionBlock(
    private val block: ConnectionHolder,
    private val body: suspend () -> Any?,
) {
    suspend operator fun invoke(): Any? {
        block.begin()
        val result = try {
            body()
        } catch (e: Throwable) {
            block.end()
            throw e
        }
        try {
            block.commit()
        } catch (e: Throwable) {
            block.end()
            throw e
        }
        block.end()
        return result
    }
}
