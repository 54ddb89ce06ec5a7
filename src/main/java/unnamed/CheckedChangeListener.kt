/*
 * Records each new checked value in the shared BooleanRef, then forwards it to onCheckedChange.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CheckedChangeListener(
    val changed: Ref.BooleanRef,
    val onCheckedChange: (Boolean) -> Unit
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        changed.element = checked
        onCheckedChange(checked)
    }
}
