/*
 * Coroutine context element stored under CancellableElement.Key, whose initialize does nothing.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * 记录当前协程前置处理器(pre-handler)的上下文元素。
 */
class PreHandlerContextElement : AbstractCoroutineContextElement(CancellableElement.Key), CancellableElement {
    @Volatile
    private var _preHandler: Any = this

    override fun initialize() {}
}
