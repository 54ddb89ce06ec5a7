/*
 * Pairs a banner type path with a language ISO code as one value.
 */
package unnamed

data class BannerRequest(
    val typePath: String,
    val langIso: String
)
