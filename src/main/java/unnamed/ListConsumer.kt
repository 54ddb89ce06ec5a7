/*
 * A shared callback that accepts any list and ignores it.
 */
package unnamed

object ListConsumer: Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
    }
}
