/*
 * Edit command that clears the active composition range by setting both of its ends to -1 in the
 * editing buffer.
 */
package unnamed

internal class FinishComposingTextCommand : EditCommand {
    override fun applyTo(buffer: EditingBuffer) {
        buffer.compositionStart = -1
        buffer.compositionEnd = -1
    }

    /**
     * Holds no state, so any two instances are equal and share one hash.
     */
    override fun equals(other: Any?): Boolean = other is FinishComposingTextCommand
    override fun hashCode(): Int = this::class.hashCode()
    override fun toString(): String = "FinishComposingTextCommand()"
}
