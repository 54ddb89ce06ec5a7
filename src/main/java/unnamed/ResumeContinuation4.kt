/*
 * Stores each resume result and re-enters the owner's runStage with itself, so values kept in its
 * mutable fields stay on this object between calls.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation4(
  private val owner: StageOwner,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var firstStage: StageOwner? = null
  var secondStage: StageOwner? = null

  var retryFlag: Boolean = false

  var currentStep: StageOwner.Step? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the top bit of label and leaves its lower bits intact.
    label = label or Int.MIN_VALUE
    return owner.runStage(
      false,
      null,
      this
    )
  }
}
