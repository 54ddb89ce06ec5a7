/*
 * Composable helpers that store effect objects in the composition with remember, so each object is
 * rebuilt only when one of its keys changes. The StableString overloads keep a
 * RememberedDisposable built from an onDispose block. The rememberCoroutineScope overloads keep a
 * ScopedEffect built from the composer's applyCoroutineContext and a suspending block.
 * SecureDialogContent uses both kinds, keyed on its window and its position provider.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

object EffectHelper {


    val emptyHolder = ViewContext()


    @Composable
    fun StableString(
        key: Any?,
        onDispose: DisposableEffectScope.() -> DisposableEffectResult
    ) {
        remember(key) { RememberedDisposable(onDispose) }
    }

    @Composable
    fun StableString(
        key1: Any?,
        key2: Any?,
        onDispose: DisposableEffectScope.() -> DisposableEffectResult
    ) {
        remember(key1, key2) { RememberedDisposable(onDispose) }
    }

    @Composable
    fun StableString(
        vararg keys: Any?,
        onDispose: DisposableEffectScope.() -> DisposableEffectResult
    ) {
        // The keys are spread into remember, so it compares the element values one by one rather
        // than the identity of the array.
        remember(*keys) { RememberedDisposable(onDispose) }
    }

    @Composable
    fun rememberCoroutineScope(
        key: Any?,
        onDispose: suspend CoroutineScope.() -> Unit
    ) {
        // This is read during composition because currentComposer is only reachable inside a
        // composable.
        val newCoroutineContext = currentComposer.applyCoroutineContext
        remember(key) { ScopedEffect(newCoroutineContext, onDispose) }
    }

    @Composable
    fun rememberCoroutineScope(
        key1: Any?,
        key2: Any?,
        onDispose: suspend CoroutineScope.() -> Unit
    ) {
        val newCoroutineContext = currentComposer.applyCoroutineContext
        remember(key1, key2) { ScopedEffect(newCoroutineContext, onDispose) }
    }

    @Composable
     fun rememberCoroutineContext(emptyCoroutineContext: EmptyCoroutineContext): CoroutineScope {
        // Builds a ScopeImpl from the composer's apply context and the given context.
        val applyContext = currentComposer.applyCoroutineContext
        return ScopeImpl(applyContext,emptyCoroutineContext)
    }

}
