/*
 * Suspending reset: snaps the offset animation to zero, stores zero, then deactivates the owner.
 */
package unnamed

class TimerResetLambda(private val owner: ResettableOffsetState) {

    suspend operator fun invoke() {
        owner.offsetAnimation.snapTo(PackedOffset(0L))
        owner.updateOffset(0L)
        owner.setActive(false)
    }
}
