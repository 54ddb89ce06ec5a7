/*
 * A JobOwner that has no job and whose active flag is fixed at construction. Its text is built
 * from "Empty{", then "Active" or "New", then '}'.
 */
package unnamed

class EmptyActiveState(
    private val active: Boolean
) : JobOwner {

    override fun getJob(): AlwaysActiveJob? = null

    override fun isActive() = active

    override fun toString(): String = Logger2.appendAndToString(StringBuilder("Empty{"), if (active) "Active" else "New", '}')
}
