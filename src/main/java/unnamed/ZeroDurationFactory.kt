/*
 * Returns a new PackedLongValue holding zero on every call.
 */
package unnamed

object ZeroDurationFactory : Function0<PackedLongValue> {
	override fun invoke(): PackedLongValue {
		return PackedLongValue(0L)
	}
}
