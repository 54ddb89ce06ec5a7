package unnamed

// Rule with id 9: reads its flag from the settings of the given state; a value matches when it is false.
class NegatedBooleanRule(taskQueue: TaskQueue) : BooleanRule(taskQueue) {
    val ruleId = 9
    override fun isActive(state: RuleState): Boolean = state.settings.enabled
    override fun id(): Int = ruleId
    /**
     * Throws ClassCastException when the value is not a Boolean.
     */
    override fun matches(value: Any?): Boolean = !(value as Boolean)
}
