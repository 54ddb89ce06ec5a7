/*
 * Clears a shared boolean flag once the tax form's field contains any text.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ClearFlagOnInput(private val flag: Ref.BooleanRef) : (TaxFormState) -> Unit {
    override fun invoke(s: TaxFormState) {
        // This only ever sets the flag to false, so empty text leaves it unchanged.
        if (s.form.field.value.text.isNotEmpty()) flag.element = false
    }
}
