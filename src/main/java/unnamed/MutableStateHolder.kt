/*
 * a() and c() read and write record. Nothing here writes state after construction, and d and e do
 * nothing.
 */
package unnamed

class MutableStateHolder<S>(value: S) : ai0<S>(1) {
	@JvmField
	val record: bf7 = xf9.d(value)

	@JvmField
	val state: bf7 = xf9.d(value)

	override fun a(): S = record.value as S

	override fun c(value: S) {
		record.value = value
	}

	override fun d(transition: raa<S>) {}

	override fun e() {}

}
