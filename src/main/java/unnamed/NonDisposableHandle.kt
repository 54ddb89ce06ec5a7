/*
 * Placeholder handle: dispose does nothing, it has no parent, and cancelWith always returns false.
 */
package unnamed

object NonDisposableHandle : Disposable2, JobHandle {
    override fun dispose() {} // Do nothing

    override val parent: Key2? get() = null

    override fun cancelWith(e: Throwable): Boolean = false

    override fun toString(): String = "NonDisposableHandle"
}
