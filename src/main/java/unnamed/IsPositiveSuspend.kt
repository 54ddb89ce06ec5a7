/*
 * True only for values above zero; zero, negatives and NaN fail.
 */
package unnamed

class IsPositiveSuspend {

	operator fun invoke(value: Float): Boolean {
		return value > 0F
	}

}
