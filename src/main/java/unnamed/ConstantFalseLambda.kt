/*
 * A reusable no-argument function object that always returns false.
 */
package unnamed

class ConstantFalseLambda : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
