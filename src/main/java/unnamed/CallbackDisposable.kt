/*
 * Disposing runs the onDispose action held by the wrapped DelegatingStore.
 */
package unnamed

class CallbackDisposable(
	@JvmField val callback: DelegatingStore
) : Disposable {
	override fun dispose() {
		callback.onDispose.invoke()
	}
}
