/*
 * Gives a null-safe, element-wise equality test for object arrays that goes into nested arrays.
 * deepEquals checks reference, null and length, then walks the elements in order. It returns false
 * at the first mismatch. deepEquals0 picks a comparison by the runtime type of each non-null pair.
 */
package unnamed

open class ArrayEquality : BaseArray() {

    companion object {
        /**
         * Returns `true` if both arrays are the same reference, or both are non-null with the
         * same length and every pair of elements is equal. Nested object arrays are compared
         * recursively and primitive or unsigned arrays by content.
         */
        @JvmStatic
        infix fun <T> deepEquals(a1: Array<out T>?, a2: Array<out T>?): Boolean {
            // The same reference, including both null, counts as equal without any element check.
            if (a1 === a2)
                return true
            if (a1 == null || a2 == null)
                return false
            val length = a1.size
            if (a2.size != length)
                return false

            for (i in a1.indices) {
                val e1 = a1[i]
                val e2 = a2[i]

                // Identical or both-null elements match at once; only one null is a mismatch.
                if (e1 === e2) continue
                if (e1 == null || e2 == null) return false

                val eq = deepEquals0(e1, e2)

                if (!eq) return false
            }
            return true
        }

        @OptIn(ExperimentalUnsignedTypes::class)
        private infix fun deepEquals0(e1: Any, e2: Any): Boolean {
            var eq: Boolean
            // Nested object arrays recurse, so arrayOf(arrayOf("a")) matches another
            // arrayOf(arrayOf("a")) even though the inner arrays are different objects.
            if (e1 is Array<*> && e2 is Array<*>)
                eq = deepEquals(e1, e2)
            else if (e1 is ByteArray && e2 is ByteArray)
                eq = e1.contentEquals(e2)
            else if (e1 is ShortArray && e2 is ShortArray)
                eq = e1.contentEquals(e2)
            else if (e1 is IntArray && e2 is IntArray)
                eq = e1.contentEquals(e2)
            else if (e1 is LongArray && e2 is LongArray)
                eq = e1.contentEquals(e2)
            else if (e1 is FloatArray && e2 is FloatArray)
                eq = e1.contentEquals(e2)
            else if (e1 is DoubleArray && e2 is DoubleArray)
                eq = e1.contentEquals(e2)
            else if (e1 is CharArray && e2 is CharArray)
                eq = e1.contentEquals(e2)
            else if (e1 is BooleanArray && e2 is BooleanArray)
                eq = e1.contentEquals(e2)
            else if (e1 is UByteArray && e2 is UByteArray)
                eq = e1.contentEquals(e2)
            else if (e1 is UShortArray && e2 is UShortArray)
                eq = e1.contentEquals(e2)
            else if (e1 is UIntArray && e2 is UIntArray)
                eq = e1.contentEquals(e2)
            else if (e1 is ULongArray && e2 is ULongArray)
                // The pair only takes an array branch when both sides have the same array type. An
                // IntArray against an Array<Int> falls to ==, and for distinct array objects that
                // is reference equality, so the result is false.
                eq = e1.contentEquals(e2)
            else
                eq = e1 == e2
            return eq
        }
    }

}
