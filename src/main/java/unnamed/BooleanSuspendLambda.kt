/*
 * A suspend callable taking a Boolean whose invoke does nothing.
 */
package unnamed

class BooleanSuspendLambda {
    suspend operator fun invoke(value: Boolean) {}
}
