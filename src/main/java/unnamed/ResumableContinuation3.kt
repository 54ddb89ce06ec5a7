/*
 * Lets ContinuationImpl and Result.value, both internal to the standard library, be used to
 * re-enter block.a when a suspended call resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for the suspending call [ef.a].
 */
public class ResumableContinuation3(
  private val block: ef<Any?>,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  private var continuation: ef<*>? = null
  private var result: Any? = null
  private var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Sets the sign bit while keeping the lower bits, so label becomes negative.
    this.label = this.label or Int.MIN_VALUE
    return block.a(null, null, this)
  }
}
