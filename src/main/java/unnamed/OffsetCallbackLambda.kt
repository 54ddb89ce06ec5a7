/*
 * Three-argument function that wraps the second TapInfo's size in a new PackedSize and passes it
 * to the callback.
 */
package unnamed

class OffsetCallbackLambda(private val callback: (PackedSize) -> Unit) : (TapInfo, TapInfo, PackedSize) -> Unit {
    override fun invoke(first: TapInfo, second: TapInfo, packed: PackedSize) {
        val sizeValue = packed.value
        val size = second.size
        val packedSize = PackedSize(size)
        callback(packedSize)
    }
}
