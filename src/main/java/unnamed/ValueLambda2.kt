/*
 * Wraps a TextBounds as a no-argument function that returns it unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ValueLambda2(
    @JvmField val value: TextBounds,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = value
}
