/*
 * A local provider that serves exactly one key. The value is backed by snapshot-observable state.
 */
package unnamed

class SingleValueStore(val key: LocalKey<*>) : ParentEntity() {

    val valueState = MutableStateFactory.create<Any?>(null)

    override fun supports(type: LocalKey<*>): Boolean {
        return type === key
    }

    override fun <T> readValue(type: LocalKey<T>): T? {
        // Asking for any other key throws `IllegalStateException`, so call `supports` first; both
        // compare keys by identity.
        check(type === key)
        @Suppress("UNCHECKED_CAST")
        return valueState.value as T?
    }
}
