/*
 * A handle that, when disposed, unregisters its animation from the owning transition.
 */
package unnamed

class ListenerDisposable3(
    val owner: Transition,
    val listener: Transition.AnimatedFloat
) : Disposable {
    override fun dispose() {
        owner.animations.remove(listener)
    }
}
