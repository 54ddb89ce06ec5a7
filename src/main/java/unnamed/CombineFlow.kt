package unnamed

class CombineFlow(
    private val flows: Array<DataFlow<*>>,
    private val transform: suspend (Any?, Any?, Any?) -> Any?,
) : DataFlow<Any?>  {
    /**
     * A new combiner per collection, so separate collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val combiner = CombineFlowCollector(transform)
        return combineInternal(
            collector = collector,
            flows = flows,
            defaultValue = { arrayOfNulls<Any?>(size = it) },
            transform = { values -> combiner.invoke(this, values) }
        )
    }
}
