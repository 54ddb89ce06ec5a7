/*
 * Ignores the view context and returns a new ClosableDisposable around the provider on every call.
 */
package unnamed

class ProviderDisposableFactory(private val provider: Provider) :
    Function1<ViewContext, ClosableDisposable> {

    override fun invoke(viewContext: ViewContext): ClosableDisposable {
        return ClosableDisposable(provider)
    }
}
