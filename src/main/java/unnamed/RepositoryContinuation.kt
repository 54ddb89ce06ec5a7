/*
 * Carries the locals of a paused animateTo between suspensions and restarts that call when
 * resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// State of a suspended ElevationController.animateTo call; the controller fills the fields.
class RepositoryContinuation(
    @JvmField val owner: ElevationController,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var controller: ElevationController? = null

    @JvmField
    var target: AnimationTarget? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Keeps the resumed value, sets the top bit of label while keeping its other bits, and calls
     * animateTo again with a null target and this object.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.animateTo(null, this)
    }
}
