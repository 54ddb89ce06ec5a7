/*
 * Each call builds a new ClosablePanel that starts Closed and shares the given canClose predicate.
 */
package unnamed

class ClosedStateFactory(val canClose: (PanelState2) -> Boolean)
    : () -> ClosablePanel {
    override fun invoke(): ClosablePanel {
        val closed: PanelState2 = PanelState2.Closed
        return ClosablePanel(closed, canClose)
    }
}
