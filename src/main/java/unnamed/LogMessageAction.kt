/*
 * Sets the draw scope's text to label, a comma and detail; a null label appears as "null".
 */
package unnamed

class LogMessageAction(private val label: String?, private val detail: String) : Function1<DrawScope, Unit> {
    override fun invoke(it: DrawScope) {
        val formatted = label + ", " + detail
        ConfigDslKt.setText(it, formatted)
    }
}
