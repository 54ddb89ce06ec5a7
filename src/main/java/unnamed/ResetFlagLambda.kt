/*
 * A reusable no-argument callback that sets the target's flag to false.
 */
package unnamed

internal class ResetFlagLambda(private val target: FlagHolder<*, *>) : () -> Unit {
  override fun invoke() {
    target.flag = false
  }
}
