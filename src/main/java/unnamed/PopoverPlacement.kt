/*
 * Holds a popover's anchor bounds together with its layout.
 */
package unnamed

class PopoverPlacement(
    val anchor: AnchorBounds,

    val layout: PopoverLayout
)
