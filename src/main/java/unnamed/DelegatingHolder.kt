package unnamed

class DelegatingHolder : ScreenStateOwner, Stateful<BooleanState> {
    override val _state: BooleanState = StateFactory.create()

    override fun updateState(state: Boolean) {
        // Writes straight to the shared state, so observers see the new value immediately.
        _state.value = state
    }

}
