/*
 * A listener contract: accept a scope, bind a value, cancel.
 */
package unnamed

interface Listener3 {
    fun accept(scope: Any?)

    fun bind(
        scope: ScopeUpdateRecord,
        value: Any?,
    ): BindResult

    fun cancel()
}
