/*
 * Animates a Float offset back to 0 after a jump of threshold. Jumps no larger than
 * density.m1(1.0f) are ignored.
 */
package unnamed

class OffsetAnimator {
	@JvmField
	var offsetAnimatable: xo<Float, zo> = xo(
		ira.a_4,
		0f,
		ira.a_4.a.invoke(0f),
		Long.MIN_VALUE,
		Long.MIN_VALUE,
		false
	)

	fun animateOffset(threshold: Float, density: iv2, scope: a82) {
		if (threshold <= density.m1(1.0f)) {
			return
		}
		// the current offset is read without notifying snapshot read observers
		val previousSnapshot = if9.a.a()
		val readObserver = previousSnapshot?.e()
		val nonObservableSnapshot = if9.a.b(previousSnapshot)
		try {
			val previousTargetValue = offsetAnimatable.b.value
			offsetAnimatable.apply {
				// When f is set, the new start is b.value minus threshold; for example, 10 and 25
				// give -15. Otherwise the animation restarts from -threshold.
				if (f) {
					offsetAnimatable =
						yo.b(
							this,
							previousTargetValue - threshold,
							0f,
							30
						)
					// The animatable is replaced before the launch, so the launched block animates
					// the new instance toward 0.
					scope.c {
						offsetAnimatable.e(0f, wo.c(400f, 0.5f, 1), true)
					}
				} else {
					offsetAnimatable = xo(
						ira.a_4,
						-threshold,
					)
					scope.c {
						offsetAnimatable.e(0f, wo.c(400f, 0.5f, 1), true)
					}
				}
			}
		} finally {
			// This runs in finally, so the saved snapshot and read observer are passed to if9.a.d
			// even when the body throws.
			if9.a.d(previousSnapshot, nonObservableSnapshot, readObserver)
		}
	}
}
