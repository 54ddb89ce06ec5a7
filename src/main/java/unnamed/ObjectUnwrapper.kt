/*
 * Holds one dispatcher from kv2.a(), and returns node.r or fails when it is null.
 */
package unnamed

object ObjectUnwrapper {
    val sharedDispatcher: jv2 = kv2.a()

    fun requireOwner(node: fq5): bd7 = node.r
        ?: throw Failures2.throwError("LayoutNode should be attached to an owner")
}
