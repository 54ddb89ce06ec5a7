/*
 * Holds the arguments for one StepSubmitter.submitStep call, makes that call when invoked and
 * returns its result as is.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Suspend lambda that forwards the captured step arguments to [StepSubmitter.submitStep].
 */
internal class SubmitStepSuspendLambda(
    private val `this$0`: StepSubmitter,
    private val `$session`: Ref.ObjectRef<SessionBase>,
    private val `$document`: Ref.ObjectRef<Document>,
    private val `$stepId`: StepId,
    private val `$stepResult`: Any?,
    private val `$result`: Ref.ObjectRef<SubmitResult>,
    private val `$this_wrap`: ImageCallback,
) {
    suspend fun invoke(scope: ContextHolder): Any? {
        // The Ref holders are read only at this point, so values written to them after
        // construction are used; the session must hold a Session or the cast fails.
        return `this$0`.submitStep(
            `$session`.element as Session,
            `$document`.element,
            `$stepId`,
            `$stepResult`,
            `$result`.element,
            `$this_wrap`,
        )
    }
}
