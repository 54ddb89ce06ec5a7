/*
 * Sets style 1 and the given text on each DrawScope it is invoked with.
 */
package unnamed

internal class TextConfigurator(private val text: String) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            setStyle(1)
            setText(text)
        }
    }
}
