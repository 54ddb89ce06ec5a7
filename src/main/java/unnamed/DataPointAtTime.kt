/*
 * A mutable timestamp and float sample with value equality, whose float comparison matches
 * Float.hashCode.
 */
package unnamed

class DataPointAtTime {
    @JvmField
    var time: Long = 0L

    @JvmField
    var dataPoint: Float = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataPointAtTime) return false
        if (time != other.time) return false
        // Float comparison here treats NaN as equal to NaN and -0.0 as different from 0.0.
        return dataPoint.compareTo(other.dataPoint) == 0
    }

    override fun hashCode(): Int {
        return (time.hashCode() * 31) + dataPoint.hashCode()
    }

    override fun toString(): String {
        return "DataPointAtTime(time=" + time + ", dataPoint=" + dataPoint + ')'
    }
}
