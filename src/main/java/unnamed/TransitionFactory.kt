/*
 * Function object that ignores its g43 argument and returns mn applied to the stored state, key
 * and content scope.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScopeImpl

internal class TransitionFactory(
    val state: cg9<Any>,
    val key: Any,
    val animatedContentScope: AnimatedContentTransitionScopeImpl<Any>
) : (g43) -> Any {
    override fun invoke(context: g43): Any {
        return mn(state, key, animatedContentScope)
    }
}
