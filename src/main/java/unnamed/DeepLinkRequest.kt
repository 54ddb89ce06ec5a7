package unnamed

import android.net.Uri
import java.io.Serializable

/**
 * Request for a deep link to be navigated to. The same class also serves as an [f50] over
 * [fq5] nodes, keeping the nodes above the current one on a stack.
 */
internal class DeepLinkRequest : f50<Any?> {
    /** 0 for a deep link request, 1 for a node applier */
    @JvmField
    val kind: Int

    /** The uri of the deep link, or the root node */
    @JvmField
    val source: Any?

    /** The intent action of the deep link, or the stack of parent nodes */
    @JvmField
    val extra: Serializable?

    /** The mime type of the deep link, or the current node */
    @JvmField
    var current: Any?

    constructor(root: fq5) {
        // In applier mode the stack starts empty and the root is the current node.
        kind = 1
        source = root
        extra = ArrayList<Any?>()
        current = root
    }

    constructor(uri: Uri?, action: String?, mimeType: String?) {
        // In request mode the three fields hold the uri, action and mime type.
        kind = 0
        source = uri
        extra = action
        current = mimeType
    }

    override fun a(from: Int, to: Int, count: Int) {
        (current as fq5).V(from, to, count)
    }

    override fun b(index: Int, count: Int) {
        (current as fq5).b0(index, count)
    }

    /**
     * Left empty because insertion happens in e, after a node's children are built.
     */
    override fun c(index: Int, instance: Any?) {
        // Nodes are only inserted bottom-up.
    }

    override fun d(): Any? = current

    override fun e(index: Int, instance: Any?) {
        val node = instance as fq5
        (current as fq5).N(index, node)
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(node: Any?) {
        (extra as ArrayList<Any?>).add(current)
        // The old current node is pushed first so that h can return to it.
        current = node
    }

    override fun g() {
        (current as fq5).h()
    }

    @Suppress("UNCHECKED_CAST")
    override fun h() {
        val stack = extra as ArrayList<Any?>
        // Pops the parent pushed by the matching f; an unmatched h throws on an empty list.
        current = stack.removeAt(stack.size - 1)
    }

    /**
     * Resets to the root with an empty stack; only valid in applier mode, since source is cast to
     * fq5.
     */
    fun clear() {
        (extra as ArrayList<*>).clear()
        current = source
        (source as fq5).a0()
    }

    fun notifyOwner() {
        (source as fq5).r?.A()
    }

    /**
     * Only request mode has a custom form; each field is appended only when non-null, e.g.
     * "NavDeepLinkRequest{ uri=x }".
     */
    override fun toString(): String = when (kind) {
        0 -> StringBuilder("NavDeepLinkRequest{").apply {
            val mimeType = current as String?
            val action = extra as String?
            val uri = source as Uri?
            if (uri != null) {
                append(" uri=")
                append(uri.toString())
            }
            if (action != null) {
                append(" action=")
                append(action)
            }
            if (mimeType != null) {
                append(" mimetype=")
                append(mimeType)
            }
            append(" }")
        }.toString()
        else -> super.toString()
    }
}
