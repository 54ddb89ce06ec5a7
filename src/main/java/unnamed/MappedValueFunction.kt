/*
 * Serves two uses chosen by kind: 0 maps the low 32 bits of an IntPack through the captured Int
 * function into a PackedOffset, and any other kind checks a KeyedItem's key against the captured
 * ItemKey.
 */
package unnamed

class MappedValueFunction(
    val captured: Any?,
    val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val packedValue = (p1 as IntPack).packedValue
                @Suppress("UNCHECKED_CAST")
                val mapped = (captured as kotlin.jvm.functions.Function1<Int, Int>).invoke((packedValue and 0xffffffffL).toInt())
                // The mapped value fills the low 32 bits, the high 32 bits stay zero
                PackedOffset(mapped.toLong() and 0xffffffffL)
            }
            else -> {
                val item = p1 as KeyedItem
                item.key == captured as ItemKey
            }
        }
    }
}
