/*
 * Ties a Disposable to Compose remember callbacks: the factory runs on onRemembered with
 * EffectHelper's context, and onForgotten disposes the result and clears the reference.
 */
package unnamed

class RememberedDisposable(private val factory: (ViewContext) -> Disposable) :
    RememberObserver {
    private var disposable: Disposable? = null

    override fun onAbandoned() {}
    override fun onForgotten() {
        disposable?.dispose()
        disposable = null
    }

    override fun onRemembered() {
        disposable = factory(EffectHelper.context)
    }
}
