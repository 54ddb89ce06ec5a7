package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Folds context elements. A [ContextualState] element whose key is missing from [contextRef] is
 * added (copied when [stripElements] is set); otherwise its key is removed from [contextRef] and
 * its [ContextualState.context] is added instead.
 */
class ContextFolder(
    val contextRef: Ref.ObjectRef<CoroutineContext>,
    val stripElements: Boolean
) : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        if (element !is ContextualState) return acc + element
        // Looks up the element's key in the remaining context to decide between adding it and
        // replacing it.
        val old = contextRef.element[element.key]
        if (old === null) {
            return acc + if (stripElements) element.copyState() else element
        } else {
            // Removing the key means a later element with the same key takes the add path.
            contextRef.element = contextRef.element.minusKey(element.key)
            return acc + element.context
        }
    }
}
