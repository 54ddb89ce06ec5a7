package unnamed

open class TerminalNode(parent: Job?) : JobSupport(true) {
    init {
        initParentJob(parent)
    }

    /**
     * Computed once at construction, after initParentJob has set parentHandle.
     */
    override val handlesException: Boolean = hasHandlingAncestor()

    override val onCancelComplete: Boolean
        get() = true

    // Walks up the parent chain until an ancestor that handles exceptions is found
    private fun hasHandlingAncestor(): Boolean {
        // No parent, or a parent not attached through ChildHandleNode, means no handling ancestor.
        var parentJob = (parentHandle as? ChildHandleNode)?.job ?: return false
        while (true) {
            if (parentJob.handlesException) return true
            parentJob = (parentJob.parentHandle as? ChildHandleNode)?.job ?: return false
        }
    }
}
