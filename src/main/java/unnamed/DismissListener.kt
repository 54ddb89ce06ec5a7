package unnamed

/** Get notified when a node is dismissed. */
interface DismissListener : NodeLifecycle {
  /** Called when the node is dismissed. */
  fun onDismiss()
}
