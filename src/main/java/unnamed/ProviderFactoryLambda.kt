/*
 * Factory lambda that builds a BonusHolder from the store, the BundleFactory2 object and the
 * provider.
 */
package unnamed

class ProviderFactoryLambda(
    private val store: BonusStore,
    private val provider: BonusProvider,
) : Function0<BonusHolder> {
    override fun invoke() = BundleFactory2
        .let { BonusHolder(store, it, provider) }
}
