/*
 * Replaces the repository's remote contents with the captured items, clearing before inserting, so
 * old entries don't survive.
 */
package unnamed

class FlushItemsLambda(
    private val `this$0`: CasinoCategoryRepository,
    private val `$items`: ArrayList<Any>
) {
    suspend operator fun invoke() {
        val remote = `this$0`.remote
        remote.clear()
        remote.insertAll(`$items`)
    }
}
