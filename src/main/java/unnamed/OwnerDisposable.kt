/*
 * Marks the owning ComposeStateHolder as disposed when dispose is called.
 */
package unnamed

class OwnerDisposable: Disposable {
    @JvmField
    val owner: ComposeStateHolder

    constructor(owner: ComposeStateHolder) {
        this.owner = owner
    }

    override fun dispose() {
        owner.disposed = true
    }
}
