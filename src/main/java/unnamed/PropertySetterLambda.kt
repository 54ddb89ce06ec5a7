/*
 * Semantics block that sets the text value key from the held state. When the text is empty or only
 * whitespace, the key is left unset.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PropertySetterLambda(valueState: MutableState2<String>): Lambda<Unit>(1), (SemanticsReceiver) -> Unit {
    val valueState = valueState

    override fun invoke(scope: SemanticsReceiver) {
        if (!this.valueState.value.isBlank()) {
            val value = this.valueState.value

            scope.set(SemanticsKeys.TextValue, value)
        }
    }
}
