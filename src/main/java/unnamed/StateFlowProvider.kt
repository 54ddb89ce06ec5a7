package unnamed

/**
 * This interface adds a getter for a flow view on top of the state it extends.
 */
interface StateFlowProvider<T> : MutableState2<T> {
    fun getStateFlow(): EqualityPredicate2<T>
}
