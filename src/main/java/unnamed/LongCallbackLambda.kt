/*
 * Binds one Long value to a callback, so the call can later run as a function with no arguments.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class LongCallbackLambda(
    public val callback: (Long) -> Unit,
    public val value: Long,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        callback.invoke(value)
    }
}
