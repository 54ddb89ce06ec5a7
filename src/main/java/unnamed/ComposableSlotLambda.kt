/*
 * Invokes the content of the interval in owner.b.b that holds index, passing index minus that
 * interval's a, so index 13 in an interval with a = 10 becomes 3.
 */
package unnamed

class ComposableSlotLambda(
    val owner: kr5,
    val index: Int
) : Function2<tw, Int, Unit> {

    override fun invoke(composer: tw, changed: Int) {
        if (composer.n(changed and 1, (changed and 3) != 2)) {
            val intervals = owner.b.b
            val interval = intervals.b(index)
            val localIndex = index - interval.a
            val content = (interval.c as fr5).c
            content.invoke(pr5.a, localIndex, composer, 6)
        } else {
            composer.D()
        }
    }
}
