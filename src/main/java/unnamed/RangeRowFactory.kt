/*
 * Builds a DayRange from a list of at least five elements, adding the held filter and locale.
 * Wrong element types throw ClassCastException, and a shorter list throws
 * IndexOutOfBoundsException.
 */
package unnamed

import java.util.Locale

class RangeRowFactory(private val source: VisibilityFilter,
                      private val locale: Locale) :
    Function1<List<Any?>, Any> {
    override fun invoke(capturedActorCount: List<Any?>): Any {
        val graphicsLayerElement = capturedActorCount[0] as Long?
        val durationMillis = capturedActorCount[1] as Long?
        val bufferTimePerValue = capturedActorCount[2] as Int
        // Elements 2 and 3 form an inclusive IntRange: 3 and 7 give 3..7, while 7 and 3 give an
        // empty range.
        val priority = capturedActorCount[3] as Int
        val countdownMillis = bufferTimePerValue..priority
        val bufferSize = capturedActorCount[4] as Int

        return DayRange(
            graphicsLayerElement,
            durationMillis,
            countdownMillis,
            bufferSize,
            source,
            locale
        )
    }
}
