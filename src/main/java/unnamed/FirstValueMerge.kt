/*
 * Merge policy that keeps the parent value and ignores the child.
 */
package unnamed

object FirstValueMerge : (Boolean, Boolean) -> Boolean {
    override fun invoke(parent: Boolean, child: Boolean) = parent
}
