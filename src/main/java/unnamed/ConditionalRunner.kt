/*
 * Runs each check whose shouldPerform is true, queues its cleanup, and returns the last performed
 * action's result, or input if no action ran.
 */
package unnamed

suspend fun ConditionalRunner(
  input: Any?,
  checks: List<CheckedAction<Any?>>,
  cleanActions: ArrayList<suspend () -> Unit>,
): Any? {
  var acc = input

  checks.forEach { checkedAction ->
    val shouldPerform = checkedAction.shouldPerform()
    if (shouldPerform) {
      cleanActions += { checkedAction.cleanUp() }
      acc = checkedAction.performAction()
    }
  }

  return acc
}
