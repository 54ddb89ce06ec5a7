/*
 * Returns false when there is no source; otherwise it delegates to a SelectedStateCheck built on
 * that source.
 */
package unnamed

class OptionalPredicateLambda(private val source: ListenerRegistry2?) : () -> Boolean {
    override fun invoke() = if (source != null) {
        SelectedStateCheck(source).invoke()
    } else {
        false
    }
}
