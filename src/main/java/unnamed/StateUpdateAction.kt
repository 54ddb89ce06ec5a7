/*
 * Stores value in valueRef, sets state to false, then calls updateValue with key, value and true,
 * in that order.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class StateUpdateAction(
    val valueRef: Ref.ObjectRef<Any?>,
    val value: Any?,
    val updateValue: (String, Any?, Boolean) -> Unit,
    val key: String,
    val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        valueRef.element = value
        state.value = false
        updateValue(key, value, true)
    }
}
