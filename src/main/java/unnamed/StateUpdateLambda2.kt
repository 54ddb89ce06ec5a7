package unnamed

// Stores the value read from the source in the state
class StateUpdateLambda2(
    private val state: MutableState2<TextFieldState>,
    private val source: EditState
) {
    suspend operator fun invoke() {
        state.value = readTextFieldState(source)
    }
}
