/*
 * Returns provider.current() each time the function is invoked.
 */
package unnamed

private class ProviderLambda(private val provider: LazyListController) : () -> Any? {
    override fun invoke(): Any? {
        return provider.current()
    }
}
