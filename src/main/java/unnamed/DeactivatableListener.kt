/*
 * Contract for a listener that takes composable content and can later be deactivated.
 */
package unnamed

interface DeactivatableListener : Deactivatable {
    fun setContent(content: ComposableLambda2)

    fun deactivate()
}
