/*
 * Holds four optional transition parts, a hold flag defaulting to false, and an effects map.
 */
package unnamed

data class TransitionData(
    val fade: av3? = null,
    val slide: bd9? = null,
    val changeSize: sh1? = null,
    val scale: st8? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any, Any?> = emptyMap()
)
