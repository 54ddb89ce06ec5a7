/*
 * Function object that returns its Boolean argument unchanged, usable as a predicate.
 */
package unnamed

object BooleanIdentityLambda : Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean): Boolean = value
}
