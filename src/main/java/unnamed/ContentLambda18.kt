/*
 * A two-argument function object that takes a ViewStateHost, reads the second argument as a number
 * but does not use it, and renders the stored modifier and content through SwitchComposables with
 * the lowest changed flag forced on.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda18(
    val modifier: ComposableLambda2,
    val content: Function2<ViewStateHost, kotlin.Int, Unit>,
    val changedFlags: kotlin.Int
) : Lambda<Any>(2), (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val host = p1 as ViewStateHost
        (p2 as Number).toInt()
        val flags = ChangedFlags.update(changedFlags or 1)
        SwitchComposables.render(modifier, content, host, flags)

        return Unit
    }
}
