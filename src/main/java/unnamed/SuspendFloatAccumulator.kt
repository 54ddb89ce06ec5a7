/*
 * Adds each animation result to job, which starts at 0, after the call returns.
 */
package unnamed

class SuspendFloatAccumulator(val steps: Int, val animation: SuspendFloatFunction) {
    var job: Float = 0.0F

    suspend fun accumulate(value: Float) {
        // suspend call
        val result = animation(value)
        // Float addition
        job += result
    }
}
