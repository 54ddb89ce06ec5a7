/*
 * Resets a ValueOwner's state value back to that state's defaultValue.
 */
package unnamed

val CopyDefaultAction: (ValueOwner) -> Unit = { layoutNode: ValueOwner -> layoutNode.state().value = layoutNode.state().defaultValue  }
