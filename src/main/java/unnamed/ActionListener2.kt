package unnamed

/** Receives [NodeEvent]s. */
interface ActionListener2 : NodeLifecycle {
  /**
   * Called with each new event.
   *
   * @param event the [NodeEvent] that occurred.
   */
  fun onEvent(event: NodeEvent)
}
