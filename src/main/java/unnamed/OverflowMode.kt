/*
 * A deprecated LayoutOverflow subclass that offers shared Visible and Clip instances as companion
 * values.
 */
package unnamed

@Deprecated("Use Clip instead")
class OverflowMode(value: LayoutOverflow.OverflowType) : LayoutOverflow(value) {

  companion object {
    val visible = OverflowMode(LayoutOverflow.OverflowType.Visible)
    val clip = OverflowMode(LayoutOverflow.OverflowType.Clip)

  }
}
