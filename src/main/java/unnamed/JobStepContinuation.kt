/*
 * Continuation for JobDescriptionViewModel.searchAddresses. On resume it stores the result, sets
 * the top bit of labelBits, and calls searchAddresses again with itself and null as the second
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class JobStepContinuation(val jobStep: JobDescriptionViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return JobDescriptionViewModel.searchAddresses(jobStep, null, this)
    }
}
