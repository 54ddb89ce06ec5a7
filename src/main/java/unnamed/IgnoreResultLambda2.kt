/*
 * Singleton one-argument function over a CoroutineScope whose invoke does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Lambda

object IgnoreResultLambda2 : Lambda<Unit>(1), (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {}
}
