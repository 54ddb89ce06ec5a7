package unnamed

class StateSetterLambda(val state: MutableState2<LayoutInfo>) : (LayoutInfo) -> Unit {
    /**
     * Stores the latest layout info into the state on each callback.
     */
    override fun invoke(coordinates: LayoutInfo) = state.setValue(coordinates)
}
