/*
 * Resumable state for ControllerHost.process. It stores the resumed result and label, then calls
 * process again with false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessContinuation(private val controllerHost: ControllerHost,
                                   completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var resultLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit on resultLabel flags a resumption, so process continues from its saved
        // step.
        resultLabel = resultLabel or Integer.MIN_VALUE
        return controllerHost.process(false, this)
    }
}
