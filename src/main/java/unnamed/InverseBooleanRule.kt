/*
 * A boolean rule with priority 5 that applies while the state is enabled and matches false values.
 */
package unnamed

class InverseBooleanRule(provider: RuleValueProvider) : BooleanRule(provider) {
    override fun matches(context: RuleContext): Boolean {
        return context.state.enabled
    }

    override fun matchesValue(value: Any?): Boolean {
        return !(value as Boolean)
    }

    override val priority: Int
        get() = 5
}
