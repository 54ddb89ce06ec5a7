/*
 * Passes a text field value on to onChange only when it differs from the previous value.
 */
package unnamed

class ChangeFilter(private val previous: TextFieldValueState, private val onChange: Function1<TextFieldValueState, Unit>) :
    Function1<TextFieldValueState, Unit> {
    override fun invoke(value: TextFieldValueState) {
        if (previous != value) {
            onChange.invoke(value)
        }
    }
}
