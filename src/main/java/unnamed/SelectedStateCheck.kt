/*
 * Reports whether the holder's expected text equals the text of its current layout input.
 */
package unnamed

class SelectedStateCheck(private val stateHolder: ListenerRegistry2) : () -> Boolean {
    override fun invoke(): Boolean {
        return stateHolder.expectedText == stateHolder.layoutResult.value?.layoutInput?.text
    }
}
