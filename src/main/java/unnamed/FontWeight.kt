/*
 * A font weight kept within 1..1000 and ordered by its number, with named constants.
 */
package unnamed

data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // Any value outside 1..1000 throws IllegalArgumentException, so FontWeight(0) fails.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Light = FontWeight(300)
        /**
         * Regular, Medium500 and SemiBold600 are the same instances as Normal, Medium and
         * SemiBold.
         */
        val Regular = Normal
        val Medium500 = Medium
        val SemiBold600 = SemiBold
        val Bold = FontWeight(700)
        /**
         * Lists nine weights, 100 to 900, in ascending order.
         */
        val All =
            listOf(
                FontWeight(100),
                FontWeight(200),
                Light,
                Regular,
                Medium,
                SemiBold,
                Bold,
                FontWeight(800),
                FontWeight(900)
            )
    }

    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)
}
