/*
 * Clears the input flag first, then forwards the field name, the value limited to maxLength, and
 * the inverse of hideFlag to onValueChange.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Input handler that passes the value on, cut to the maximum length when one is set.
 */
class MaxLengthInputHandler(
    val maxLength: Ref.IntRef,
    val onValueChange: (String, String, Boolean) -> Unit,
    val fieldName: String,
    val inputState: MutableState2<Boolean>,
    val hideFlag: MutableState2<Boolean>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        ComposeFormUtils.setBooleanState(inputState, false)
        // Read on every call, because the IntRef can change after construction.
        val ml = maxLength.element
        // A maxLength of zero or less means no limit. With 8 and a 10-character value, the result
        // of TextLimits.truncate(8, value) is sent instead.
        if (ml > 0) {
            if (value.length <= ml) {
                onValueChange(fieldName, value, !hideFlag.value)
            } else {
                val truncated = TextLimits.truncate(ml, value)
                onValueChange(fieldName, truncated, !hideFlag.value)
            }
        } else {
            onValueChange(fieldName, value, !hideFlag.value)
        }
    }
}
