/*
 * Calls action with arg only while state holds true and flag is exactly false; a null flag skips
 * the call, like a true one.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ConditionalActionLambda(
  private val flag: Boolean?,
  private val action: (Any?) -> Unit,
  private val arg: Any?,
  private val state: MutableState<Boolean>
) {

  operator fun invoke() {
    if (this.state.value && this.flag == false) {
      this.action(this.arg)
    }
  }
}
