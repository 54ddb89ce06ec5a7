/*
 * Declares one hook that renders content at an anchor slot.
 */
package unnamed

interface ContentRenderer
{
    fun render(
        content: RenderableContent,
        anchorSlot: Int,
    )
}
