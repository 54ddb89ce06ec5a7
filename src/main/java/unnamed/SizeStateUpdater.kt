/*
 * Writes a range entry into a semantics scope: each invoke reads the current value from
 * sizeProvider and stores it, with ZeroToFloatRange(1.0f), under SemanticsKeys.rangeKey.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SizeStateUpdater (
    val sizeProvider: Function0<Float>,
) : Lambda<Unit>(1), Function1<ConfigScope, Unit> {

    override fun invoke(scope: ConfigScope) {

        val value = ProgressValueInfo(sizeProvider.invoke(), ZeroToFloatRange(1.0f,))
        val key = SemanticsKeys.rangeKey
        scope.set(key, value,)
    }
}
