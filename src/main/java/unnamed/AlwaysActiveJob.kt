/*
 * Job that is its own owner and always reports itself active.
 */
package unnamed

class AlwaysActiveJob : ConstantFalseBase(), JobOwner {
    override val job: AlwaysActiveJob
        get() = this

    override fun isActive(): Boolean {
        return true
    }
}
