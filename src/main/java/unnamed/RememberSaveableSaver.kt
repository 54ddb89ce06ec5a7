/*
 * Saves a state holder by converting its current value with the wrapped saver and pairing the
 * result with the holder's state flow; only StateFlowProvider holders are supported.
 */
package unnamed

private class RememberSaveableSaver(private val saver: SaveableConverter<Any?, Any>) :
    (SaverScope, MutableValue) -> Any? {
    override fun invoke(scope: SaverScope, state: MutableValue): Any? {
        if (state is StateFlowProvider<*>) {
            val value = state.getValue()
            val restored = saver.toSaveable(scope, value)
            // A null from the wrapped saver means nothing is saved for this state.
            if (restored != null) {
                val stateFlow = state.getStateFlow()
                return MutableState2<Any?>(restored, stateFlow)
            } else return null
        } else {
            // Any other MutableValue implementation is rejected; callers must pass their own
            // saver.
            ArgumentChecks.throwIllegalArgument("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
            return null
        }
    }
}
