/*
 * Indexable whose markDone sets done to true; index never changes.
 */
package unnamed

class CompletableIndex(override val index: Int) : Indexable {
    var done = false

    override fun markDone() {
        done = true
    }
}
