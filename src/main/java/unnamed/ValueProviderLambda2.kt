/*
 * Each call returns the Clock's current getPosition() result, typed as Any?.
 */
package unnamed

class ValueProviderLambda2(private val source: Clock) : () -> Any? {
    override fun invoke(): Any? = source.getPosition()
}
