/*
 * Merges two click events field by field: name and handler each come from the first event when it
 * has a non-null value, otherwise from the second.
 */
package unnamed

object MergeFunction : Function2<ClickEvent<*>?, ClickEvent<*>, ClickEvent<*>> {

    override fun invoke(prefix: ClickEvent<*>?, processingInstruction: ClickEvent<*>): ClickEvent<*> {
        val name = prefix?.name ?: processingInstruction.name
        val handler = prefix?.handler ?: processingInstruction.handler
        return ClickEvent(name, handler)
    }
}
