/*
 * Declares a node lifecycle that turns an event plus density into a result.
 */
package unnamed

interface EventHandler : NodeLifecycle {
    fun handle(context: androidx.compose.ui.unit.Density, event: Any?): Any?
}
