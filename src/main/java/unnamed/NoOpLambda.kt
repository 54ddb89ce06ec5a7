/*
 * A shared layout-result callback that ignores every result it receives.
 */
package unnamed

object NoOpLambda : (LayoutResult) -> Unit {
    override fun invoke(result: LayoutResult) {}
}
