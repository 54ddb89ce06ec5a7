/*
 * Holds the semaphore tuning values and marker symbols. The two Int values are read by
 * SystemPropertyReader from kotlinx.coroutines.semaphore properties, and the four Symbol fields
 * name permit and cell states.
 */
package unnamed

object SemaphoreConstants {
    @JvmField
    val MAX_SPIN_CYCLES:Int = SystemPropertyReader.readInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles")
    @JvmField
    val PERMIT:Symbol = Symbol("PERMIT")
    @JvmField
    val TAKEN:Symbol = Symbol("TAKEN")
    @JvmField
    val BROKEN:Symbol = Symbol("BROKEN")
    @JvmField
    val CANCELLED:Symbol = Symbol("CANCELLED")
    @JvmField
    val SEGMENT_SIZE:Int = SystemPropertyReader.readInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize")
}
