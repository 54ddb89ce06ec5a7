/*
 * A single shared function that returns its argument unchanged.
 */
package unnamed

internal class IdentityFunction2 private constructor() : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		return p1
	}

	companion object {
		val IDENTITY = IdentityFunction2()
	}
}
