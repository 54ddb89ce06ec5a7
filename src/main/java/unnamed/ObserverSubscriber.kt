/*
 * Adds the observer to the runner, marks the runner running, and returns a Subscription that pairs
 * the two.
 */
package unnamed

class ObserverSubscriber(
    val holder: AnimationRunner,
    val observer: AnimationRunner.AnimationItem<Any, Any>
) : Function1<ViewContext, Subscription> {
    override fun invoke(scope: ViewContext): Subscription {
        holder.animations.add(observer)
        holder.isRunning.value = true
        return Subscription(holder, observer)
    }
}
