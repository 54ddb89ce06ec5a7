/*
 * Flips a shared boolean and reports the new value, so false becomes true and then callback(true)
 * runs.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ToggleAction(
    private val flag: Ref.BooleanRef,
    private val callback: Function1<Boolean, Unit>
) : Function0<Unit> {
    override fun invoke() {
        flag.element = !flag.element
        callback.invoke(flag.element)
    }
}
