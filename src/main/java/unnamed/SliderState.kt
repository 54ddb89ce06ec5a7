/*
 * A message that can be shown and dismissed, with a title, optional text and an optional duration
 * kind.
 */
package unnamed

interface SliderState {
    val title: String
    val message: String?
    fun dismiss()
    fun show()
    fun getDuration(): DurationKind?
}
