/*
 * Returns false when there is no source; otherwise returns the result of SelectedStateCheck for
 * that source, cast to Boolean.
 */
package unnamed

class NullableBooleanGetter(private val source: ListenerRegistry2?) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return this.source?.let { SelectedStateCheck(it).invoke() as Boolean } ?: false
    }
}
