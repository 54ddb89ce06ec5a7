/*
 * Stores each new BonusInfo in stateHolder and calls onChanged with the label text only when that
 * text differs from the one seen last.
 */
package unnamed

class StateUpdater2(
    private val onChanged: (String) -> Unit,
    private val stateHolder: MutableState2<BonusInfo>,
    private val lastValue: MutableState2<String>
) : (BonusInfo) -> Unit {

    override fun invoke(newState: BonusInfo) {
        stateHolder.value = newState
        val hasChanged = lastValue.value != newState.label.text
        val label = newState.label
        lastValue.value = label.text

        if (hasChanged) {
            onChanged(label.text)
        }
    }

}
