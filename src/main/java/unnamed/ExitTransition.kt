/*
 * An exit transition that returns the TransitionData it was built with.
 */
package unnamed

class ExitTransition(private val delegate: TransitionData): ExitTransitionData() {
  override fun data(): TransitionData {
    return delegate
  }
}
