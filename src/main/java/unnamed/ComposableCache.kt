/*
 * Holds one shared ComposableLambda2, built once with fixed arguments.
 */
package unnamed

object ComposableCache {

    val cachedComposable = ComposableLambda2(-300325806, MultiModuleLambda(1), false)

}
