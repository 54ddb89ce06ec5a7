/*
 * No-argument function that returns whatever presenter.provide returns.
 */
package unnamed

class ProviderLambda2(private val presenter: Presenter) : () -> Any?{
    override fun invoke(): Any? {
        return presenter.provide()
    }
}
