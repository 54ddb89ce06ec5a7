package unnamed

import kotlin.jvm.internal.Lambda

object ComposableSingletons {

	@JvmField
	val content = qu1(
		-1741544742,
		EmptyContent,
		false
	)

	// emits nothing; only skips the group when the composer does not run it
	object EmptyContent : Lambda<Unit>(2), (tw1, Int) -> Unit {

		override fun invoke(composer: tw1, num: Int): Unit {
			// Low bit and the two-bit mask decide whether this group may be skipped.
			if (!composer.n(num and 1, (num and 3) != 2)) {
				composer.D()
			}
		}
	}
}
