/*
 * A composition local whose value is computed from a scope by the given factory. The default
 * provider raises a runtime error if it is ever called. createSpec marks each provided value as
 * dynamic and flags a null value as explicitly null.
 */
package unnamed

class ProvidableValue<T>(factory: (ComputeScope) -> T) : StateProvider2<T>(
    { ComposerErrors.runtimeError("Unexpected call to default provider") }
) {
    val provider = ComputedValue(factory)

    override fun getState(): ComputedValueSource = provider

    override fun createSpec(value: T): ProvidedLocalValue<T> {
        return ProvidedLocalValue(
            compositionLocal = this,
            value = value,
            explicitNull = (value == null),
            mutationPolicy = null,
            isDynamic = true
        )
    }
}
