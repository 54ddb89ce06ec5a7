/*
 * Continuation that, on each resume, stores the result, sets the top bit of labelState while
 * keeping its lower bits, and re-enters host.execute with itself, returning whatever execute
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableContinuation2(private val host: ExecutionController, completion: ContinuationImpl) : ContinuationImpl(completion) {

        var cachedSource: ExecutionController? = null
        var result: Result<Any?> = Result.success(null)
        var labelState = 0

        public override fun invokeSuspend(result: Result<Any?>): Any?{

            this.result = result
            labelState = labelState or Int.MIN_VALUE
            return host.execute(this)
        }

}
