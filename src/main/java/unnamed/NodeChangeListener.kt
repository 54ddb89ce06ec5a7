/*
 * Modifier element whose single method, onChange, can be given as a lambda.
 */
package unnamed

fun interface NodeChangeListener : androidx.compose.ui.Modifier.Element {
    fun onChange()
}
