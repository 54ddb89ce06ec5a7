/*
 * Sets one fixed key to one fixed value on the given configuration scope.
 */
package unnamed

internal object ToggleSemanticsAction : (ConfigScope) -> Unit {
    override fun invoke(receiver: ConfigScope) {
        receiver.set(j19.c_4, c18.c)
    }
}
