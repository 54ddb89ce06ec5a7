/*
 * Matches a target only when appliesTo accepts it and the provider's current value passes
 * matchesValue; subclasses define that test and a priority.
 */
package unnamed

abstract class BooleanRule<T>(val valueProvider: ObservableState2<T>) : ValueHolder11 {
    abstract fun matchesValue(value: T): Boolean
    final override fun matches(snapshot: RuleTarget): Boolean {
        // The && short-circuits, so the value is fetched only for targets appliesTo accepts.
        return appliesTo(snapshot) && matchesValue(valueProvider.fetch())
    }
    abstract fun getPriority(): Int
    final override fun createFlow(constraints: RuleConstraints): Flow<Any> {
        return FlowUtils.callbackFlow(RuleStateLambda(this, null))
    }
}
