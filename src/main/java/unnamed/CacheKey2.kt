/*
 * A data-class key over four nullable parts whose custom hashCode multiplies the running total
 * after each part is added, with a null part counting as 0.
 */
package unnamed

data class CacheKey2(
    val request: Item?,
    val status: Scale?,
    val callback: ViewSession.Factory?,
    val priority: ImageScale?
) {
    // Multipliers are powers of 31 (31^5 and 31^6).
    override fun hashCode(): Int {
        var result = (request?.hashCode() ?: 0) * 31
        result = (result + (status?.hashCode() ?: 0)) * 28629151
        result = (result + (callback?.hashCode() ?: 0)) * 31
        return (result + (priority?.hashCode() ?: 0)) * 887503681
    }
}
