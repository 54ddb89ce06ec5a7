/*
 * Stateless FlowCollector2 whose reset empties the given buffer and which treats no two values as
 * equivalent.
 */
package unnamed

object ClearingObserver : FlowCollector2 {

    override fun reset(accessDeniedException: FlowCollector2.Buffer) {
        accessDeniedException.clear()
    }

    override fun isEquivalent(argument: Any?, content: Any?): Boolean {
        return false
    }
}
