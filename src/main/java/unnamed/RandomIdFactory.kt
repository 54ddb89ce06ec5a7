package unnamed

import kotlin.random.Random

/**
 * Generates a random ID that is at least 0x10000.
 */
class RandomIdFactory : () -> Int {
    override fun invoke(): Int {
        // Range is 0x10000 up to Int.MAX_VALUE inclusive; nextInt's bound is exclusive, so the top
        // value is (MAX_VALUE - 0xffff - 1) + 0x10000.
        return Random.nextInt(Int.MAX_VALUE - 0x0000ffff) + 0x00010000
    }
}
