/*
 * Exposes a job of type AlwaysActiveJob plus its own activity check.
 */
package unnamed

interface JobOwner {
    fun getJob(): AlwaysActiveJob

    fun isActive(): Boolean
}
