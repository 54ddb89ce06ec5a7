/*
 * Continuation for SubmitRepository.submit that keeps the resumed result and a label between
 * suspensions.
 */
package unnamed

class SubmitContinuation(val owner: SubmitRepository) {
    var result: Any? = null
    var label: Int = 0

    // Stores the result and re-enters submit to resume it.
    suspend fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit of label is the coroutine state-machine convention for marking a
        // resume. The null arguments work because state is carried in this object.
        label = label or Int.MIN_VALUE
        return owner
            .submit(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                this
            )
    }
}
