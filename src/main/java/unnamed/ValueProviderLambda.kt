/*
 * Callable wrapper that returns whatever the bonus card's provide call yields.
 */
package unnamed

class ValueProviderLambda(private val provider: BonusCard) {

    operator fun invoke(): Any? {
        return provider.provide()
    }

}
