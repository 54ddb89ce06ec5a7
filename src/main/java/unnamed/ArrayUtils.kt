/*
 * Static helpers, exposed to Java through @JvmStatic, that copy, slice, fill and join primitive
 * and object arrays. They forward to the Kotlin array functions copyInto, copyOfRange, fill and
 * copyOf. All ranges are half open, with the start inclusive and the end exclusive. An
 * out-of-range index makes the underlying call throw rather than clamp. The helpers keep no state
 * of their own.
 */
package unnamed

import kotlin.IgnorableReturnValue

open class ArrayUtils : ArraysBase() {

    companion object {

        /**
         * The four copy helpers order their parameters differently, so callers such as
         * copyIntsFrom pass named arguments. Source and destination may be the same array, since
         * copyInto copies overlapping ranges correctly.
         */
        @IgnorableReturnValue
        @JvmStatic
        fun copyInts(
            destinationOffset: Int,
            startIndex: Int,
            source: IntArray,
            destination: IntArray,
            endIndex: Int
        ) {
            // Writes source[startIndex until endIndex] to destination from destinationOffset on;
            // for example, start 2, end 5 and offset 0 fill destination[0..2].
            source
                .copyInto(
                    destination,
                    destinationOffset,
                    startIndex,
                    endIndex
                )
        }

        @IgnorableReturnValue
        @JvmStatic
        fun copyBytes(
            source: ByteArray,
            targetOffset: Int,
            destination: ByteArray,
            startIndex: Int,
            endIndex: Int
        ) {
            source.copyInto(
                destination,
                targetOffset,
                startIndex,
                endIndex
            )
        }

        @IgnorableReturnValue
        @JvmStatic
        fun copyLongs(
            source: LongArray,
            destination: LongArray,
            targetOffset: Int,
            startIndex: Int,
            endIndex: Int
        ) {
            source.copyInto(
                destination = destination,
                destinationOffset = targetOffset,
                startIndex = startIndex,
                endIndex = endIndex
            )
        }

        @IgnorableReturnValue
        @JvmStatic
        fun copyObjects(
            source: Array<Any?>,
            targetOffset: Int,
            destination: Array<Any?>,
            startIndex: Int,
            endIndex: Int
        ) {
            source.copyInto(
                destination,
                targetOffset,
                startIndex,
                endIndex
            )
        }

        /**
         * Copies [src] from index 0 up to [length] into [dst], starting at [offset] in [dst].
         */
        @JvmStatic
        fun copyIntsFrom(
            src: IntArray,
            dst: IntArray,
            offset: Int = 0,
            length: Int = src.size
        ) {
            // With the defaults the whole of src goes to dst from offset onward, so dst needs at
            // least offset + src.size slots; 4 ints at offset 3 need a size of 7.
            copyInts(
                destinationOffset = offset,
                startIndex = 0,
                endIndex = length,
                source = src,
                destination = dst,
            )
        }

        /**
         * Copies [src] from [offset] up to [length] into the start of [dst].
         */
        @JvmStatic
        fun copyObjectsFrom(
            src: Array<Any?>,
            dst: Array<Any?>,
            offset: Int = 0,
            length: Int = src.size
        ) {
            // Here length is the exclusive end index, not a count, so offset 2 and length 5 copy
            // three elements into dst[0..2].
            copyObjects(
                startIndex = offset,
                endIndex = length,
                source = src,
                destination = dst,
                targetOffset = 0
            )
        }

        @JvmStatic
        fun copyOfRangeBytes(
            array: ByteArray,
            from: Int,
            to: Int,
        ): ByteArray {
            // The result is a new array of to minus from elements; copyOfRange throws if from is
            // greater than to.
            RangeChecks.checkEnd(to, array.size)
            return array.copyOfRange(from, to)
        }

        @JvmStatic
        fun <T> copyOfRangeObjects(
            array: Array<T>,
            from: Int,
            to: Int,
        ): Array<T> {
            RangeChecks.checkEnd(to, array.size)
            return array.copyOfRange(from, to)
        }

        @JvmStatic
        fun fillObjects(fromIndex: Int, toIndex: Int, obj: Any?, array: Array<Any?>) =
            array.fill(
                element = obj,
                fromIndex = fromIndex,
                toIndex = toIndex
            )

        @JvmStatic
        fun fillLongs(array: LongArray, value: Long) =
            array.fill(
                element = value,
                fromIndex = 0,
                toIndex = array.size
            )

        /**
         * Stores the same FillMarker reference in every slot; an empty array is left unchanged.
         */
        @JvmStatic
        fun fillAllObjects(array: Array<Any?>, value: FillMarker) =
            fillObjects(
                fromIndex = 0,
                toIndex = array.size,
                obj = value,
                array = array
            )

        @JvmStatic
        fun concatBytes(
            arrayX: ByteArray,
            arrayY: ByteArray
        ): ByteArray {
            val arrayXSize = arrayX.size
            val arrayYSize = arrayY.size
            // copyOf pads arrayX with zeros up to the combined length, and arrayY then overwrites
            // the padding, so [1,2] and [3] give [1,2,0] and then [1,2,3]. If the two sizes add up
            // past Int.MAX_VALUE, the size wraps negative and copyOf throws.
            return arrayX.copyOf(arrayXSize + arrayYSize)
                .apply {
                    arrayY.copyInto(
                        destination = this,
                        destinationOffset = arrayXSize,
                        startIndex = 0,
                        endIndex = arrayYSize
                    )
                }
        }
    }
}
