/*
 * Reads a host's node count and throws on an invalid applier.
 */
package unnamed

fun getNodeCount(host: ViewStateHost): Int = host.nodeCount

fun invalidApplier() {
    throw IllegalStateException("Invalid applier")
}
