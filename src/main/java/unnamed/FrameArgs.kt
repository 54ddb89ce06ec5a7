/*
 * Pairs a coroutine context with an index starting at zero and two same-sized arrays that start
 * all null.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FrameArgs(size: Int, @JvmField val context: CoroutineContext) {
    @JvmField
    var index: Int = 0

    @JvmField
    val values: Array<Any?> = arrayOfNulls<Any>(size)

    @JvmField
    val elements: Array<ContextElement<Any?>?> = arrayOfNulls<ContextElement<Any?>>(size)
}
