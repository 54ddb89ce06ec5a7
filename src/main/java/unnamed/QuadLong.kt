/*
 * Holds four Long values. Equality compares each pair with Color2.valueEquals, in order.
 */
package unnamed

class QuadLong(val first: Long, val second: Long, val third: Long, val fourth: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuadLong) return false

        if (!Color2.valueEquals(this.first, other.first)) return false
        if (!Color2.valueEquals(this.second, other.second)) return false
        if (!Color2.valueEquals(this.third, other.third)) return false
        if (!Color2.valueEquals(this.fourth, other.fourth)) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes first through third in order with multiplier 31, then adds fourth's hash.
        val result = HashMixer.mix(HashMixer.mix(first.hashCode() * 31, 31, second), 31, third)
        return fourth.hashCode() + result
    }
}
