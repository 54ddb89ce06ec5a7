/*
 * Exposes a provided local whose default comes from DefaultFactoryLambda.
 */
package unnamed

object ViewModelFactories {
    val defaultFactory = ProvidableLocal(DefaultFactoryLambda)
}
