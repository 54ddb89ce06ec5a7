/*
 * A BooleanRule with type id 6 that inverts a Boolean value and matches when the task's
 * constraints report isRequired.
 */
package unnamed

class InvertedBooleanMatcher(
    params: StateTracker
) : BooleanRule(params) {

    override val typeId: Int = 6

    override fun negate(value: Any): Boolean = !(value as Boolean)

    override fun matchesState(
        state: TaskSpec
    ) : Boolean = state.constraints.isRequired
}
