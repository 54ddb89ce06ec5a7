/*
 * Packs four 15-bit values into one Long and unpacks them again. EMPTY is the packing of four
 * zeros.
 */
package unnamed

class DefaultDelays {
    object Packer {
        fun extract(offset: Int, container: Long): Int {
            // Reads the 15-bit field at position offset; for example, offset 2 reads bits 30 to
            // 44.
            return ((container shr (offset * 15)) and 0x7FFF).toInt()
        }

        fun pack(pid0: Int, pid1: Int, pid2: Int, pid3: Int): Long {
            // Each value loses any bits above 15. The sign bit is always set, so a packed value,
            // even EMPTY, is never zero.
            return (pid0 and 0x7FFF).toLong() or
                    ((pid1 and 0x7FFF).toLong() shl 15) or
                    ((pid2 and 0x7FFF).toLong() shl 30) or
                    ((pid3 and 0x7FFF).toLong() shl 45) or Long.MIN_VALUE
        }
    }

    companion object {
        const val zero: Int = 0
        val EMPTY: Long = Packer.pack(0, 0, 0, 0)
    }
}
