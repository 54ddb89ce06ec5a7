/*
 * Calls the delegate's arrange with 0 first and passes both arguments through.
 */
package unnamed

class IndexedInvokeLambda(
    private val delegate: VerticalAlignment,
) : Function2<Int, LayoutDirection, Int> {
    override fun invoke(p1: Int, p2: LayoutDirection): Int =
        delegate.arrange(0, p1, p2)
}
