package unnamed

class ObservableFlagHolder : ChangeListener, ScopeProvider {
    val state: FlagState = StateFactory.create()

    /**
     * Each change is mirrored into state, which getScope exposes.
     */
    override fun onValueChanged(newValue: Boolean) {
        state.set(newValue)
    }

    override fun getScope(): FlagState {
        return state
    }
}
