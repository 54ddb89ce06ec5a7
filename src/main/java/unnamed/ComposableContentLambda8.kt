/*
 * Re-invokes content through ComposableCaller with the captured value and flags.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableContentLambda8(
    val value: Long,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        parentChanged: Int
    ) {
        // Forces bit 0 on; the caller's parentChanged is ignored.
        val i = ChangedFlagsCalculator.updateChangedFlags(changed or 1)
        ComposableCaller.render(value, content, composer, i)
    }
}
