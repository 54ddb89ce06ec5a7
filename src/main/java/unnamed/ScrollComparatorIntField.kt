/*
 * Orders SpannedText.ItemHolder items by ascending position; an argument of any other type fails
 * the cast.
 */
package unnamed

class IntFieldComparator<T>() : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val intA: Int = (a as SpannedText.ItemHolder).position
        val intB: Int = (b as SpannedText.ItemHolder).position
        return intA.compareTo(intB)
    }
}
