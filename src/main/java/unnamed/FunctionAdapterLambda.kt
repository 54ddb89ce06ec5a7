/*
 * Turns a two-argument action into a one-argument function, fetching the second argument fresh
 * from provider's supplier on every call.
 */
package unnamed

class FunctionAdapterLambda(
    val action: (DensityScopeDelegate, PlacementCoordinates) -> CallbackHolder2,
    val provider: ValueProvider
) : (DensityScopeDelegate) -> CallbackHolder2 {

    override fun invoke(receiver: DensityScopeDelegate): CallbackHolder2 {
        return action(receiver, provider.getValueSupplier()())
    }
}
