/*
 * Wraps a job but always reports itself as inactive, whatever state the wrapped job is in.
 */
package unnamed

class NonActiveJob(@JvmField val job: AlwaysActiveJob) : JobOwner {
    public override fun getJob(): AlwaysActiveJob {
        return job
    }

    public override val isActive: Boolean
        get() = false
}
