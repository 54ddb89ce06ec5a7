/*
 * Invoking calls setText with the scope and the captured nullable value.
 */
package unnamed

class ValueSetterLambda(private val value: String?) : (ConfigScope) -> Unit {
    override fun invoke(scope: ConfigScope) {
        setText(scope, value)
    }
}
