/*
 * Counts running work on the owner: start raises activeCount and stop lowers it.
 */
package unnamed

class LoadingCounterCallback(owner: ComposerState) : LoadingCounterListener {

    val owner = owner

    override fun stop() {
        owner.activeCount--
    }

    override fun start() {
        owner.activeCount++
    }
}
