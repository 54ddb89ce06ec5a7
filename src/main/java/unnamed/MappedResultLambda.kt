/*
 * Accepts only a DerivedState, passes its value through mapper unless it is null, and returns a
 * ValueRecord of the mapped value with the state's current record; any other input fails the
 * requirement.
 */
package unnamed

class MappedResultLambda(
    val mapper: ResultMapper<Any?, Any?>
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val state = input as MutableState<*>
        if (state is DerivedState<*>) {
            var mapped: Any? = null
            if (state.value != null) {
                val stateValue = state.value
                mapped = mapper.map(stateValue!!)
            }

            val dependencies = state.currentRecord()

            return ValueRecord(mapped, dependencies)
        }
        throwIllegal("Failed requirement.")
        return null
    }
}
