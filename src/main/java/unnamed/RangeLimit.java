/*
 * Immutable set of optional range limits for a numeric value.
 */
package unnamed;

public final class RangeLimit{

	public final Boolean enabled;

	public final Double min;

	public final Double max;

	public final Boolean minValueAllowed;

	public final Double step;

	public RangeLimit(Boolean enabled, Double min, Double max, Boolean minValueAllowed, Double step) {

		this.enabled = enabled;
		this.min = min;
		this.max = max;
		// Unboxing happens here, so a null enabled or minValueAllowed throws NullPointerException;
		// the result is true only when both are true.
		this.minValueAllowed = enabled && minValueAllowed;
		this.step = step;

	}

	public RangeLimit(Double min) {

		// Builds an enabled limit with only a minimum: no max, no step, and minValueAllowed false.
		this( Boolean.TRUE,min, null, Boolean.FALSE, null);
	}

}
