/*
 * Adapts a node coordinator to the op5 interface, reading size, attachment and conversions through
 * the coordinator and its q. Points are Longs made of two 32-bit halves. Conversions between
 * local, root and window or world space add offsetInRoot, through d77.h, around calls on q.
 * localPositionIn has three routes: a source adapter sharing an ancestor, a source adapter in a
 * separate tree, or any other op5.
 */
package unnamed

class LayoutCoordinatesAdapter(
    val nodeCoordinator: xa6
) : op5 {

    /**
     * When detached, cb5.b receives the message before the lookup. A null u anywhere in the chain
     * yields null.
     */
    override fun I(): op5? {
        if (!b()) {
            cb5.b("LayoutCoordinate operations are only valid when isAttached is true")
        }
        return nodeCoordinator.q.q.J.c.u?.a1()?.t
    }

    // Width in the upper and height in the lower 32 bits.
    override fun a(): Long {
        val placeable: vq7 = nodeCoordinator
        // The mask keeps a negative height from filling the upper half with sign bits. For
        // example, width 10 and height 20 give 0x0000000A00000014.
        return (placeable.a_4.toLong() shl 32) or (placeable.b.toLong() and 0xffffffffL)
    }

    override fun b(): Boolean = nodeCoordinator.q.o1().r_2

    /**
     * Takes the origin of v72.d's t as seen from here and combines it by d77.g with q.G1 of that
     * root's q.
     */
    fun offsetInRoot(): Long {
        val root = v72.d(nodeCoordinator)
        return d77.g(localPositionIn(root.t, 0L), nodeCoordinator.q.G1(root.q, 0L))
    }

    fun localPositionIn(sourceCoordinates: op5, relativeToSource: Long): Long {
        val nodeCoordinator = nodeCoordinator
        if (sourceCoordinates is LayoutCoordinatesAdapter) {
            val sourceCoordinator = sourceCoordinates.nodeCoordinator
            val sourceNode = sourceCoordinator.q
            sourceNode.I1()
            val commonAncestor = nodeCoordinator.q.X0(sourceNode).a1()

            if (commonAncestor != null) {
                // The source's offset to the common ancestor is combined with relativeToSource by
                // cd5.d. This coordinator's own offset to the ancestor is then applied by cd5.c.
                val position = cd5.c(
                    cd5.d(sourceCoordinator.O0(commonAncestor, false), uu8.d(relativeToSource)),
                    nodeCoordinator.O0(commonAncestor, false)
                )
                // Integer offset turned into a float offset.
                return ((position shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                    ((position and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
            }

            // With no common ancestor, each side is measured up to its v72.d top, adding that
            // top's r. The tops' q.u nodes then convert between them with G1.
            val topParent = v72.d(sourceCoordinator)
            val topParentPosition = cd5.d(
                cd5.d(sourceCoordinator.O0(topParent, false), topParent.r),
                uu8.d(relativeToSource)
            )
            val bottomParent = v72.d(nodeCoordinator)
            val position = cd5.c(
                topParentPosition,
                cd5.d(nodeCoordinator.O0(bottomParent, false), bottomParent.r)
            )
            // Same int-to-float packing as above, written lower half first. Halves 3 and -2 become
            // the bits of 3.0f and -2.0f.
            val offset = ((position and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
                ((position shr 32).toInt().toFloat().toRawBits().toLong() shl 32)
            // If either top's q has a null u, the !! throws NullPointerException.
            return bottomParent.q.u!!.G1(topParent.q.u!!, offset)
        }

        // The point is first expressed against the root's t. The root's r is converted to float
        // bits and combined with it by d77.g.
        val coordinator = v72.d(nodeCoordinator)
        val rootNode = coordinator.q
        val position = localPositionIn(coordinator.t, relativeToSource)
        val rootOffset = coordinator.r
        val offset = d77.g(
            position,
            ((rootOffset and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
                ((rootOffset shr 32).toInt().toFloat().toRawBits().toLong() shl 32)
        )
        // Same attachment check as b(), but on the root node.
        if (!rootNode.o1().r_2) {
            cb5.b("LayoutCoordinate operations are only valid when isAttached is true")
        }
        rootNode.I1()
        val parent = rootNode.u
        // When the root node has no u, the root node itself converts the source's origin.
        return d77.h(offset, (parent ?: rootNode).G1(sourceCoordinates, 0L))
    }

    /**
     * w is the interface entry point and gives the same result as localPositionIn.
     */
    override fun w(sourceCoordinates: op5, relativeToSource: Long): Long {
        return localPositionIn(sourceCoordinates, relativeToSource)
    }

    /**
     * q and z pass their arguments unchanged to the coordinator's q.
     */
    override fun q(sourceCoordinates: op5, matrix: FloatArray) {
        nodeCoordinator.q.q(sourceCoordinates, matrix)
    }

    override fun z(sourceCoordinates: op5, clipBounds: Boolean): qb8 {
        return nodeCoordinator.q.z(sourceCoordinates, clipBounds)
    }

    /**
     * j applies d77.h after delegating, while Q and B apply it before; s does the same as j.
     */
    override fun j(relativeToLocal: Long): Long {
        return d77.h(nodeCoordinator.q.j(relativeToLocal), offsetInRoot())
    }

    override fun Q(relativeToWindow: Long): Long {
        return nodeCoordinator.q.Q(d77.h(relativeToWindow, offsetInRoot()))
    }

    override fun B(relativeToLocal: Long): Long {
        return nodeCoordinator.q.B(d77.h(relativeToLocal, offsetInRoot()))
    }

    override fun s(relativeToWorld: Long): Long {
        return d77.h(nodeCoordinator.q.s(relativeToWorld), offsetInRoot())
    }

    override fun D(matrix: FloatArray) {
        nodeCoordinator.q.D(matrix)
    }
}
