/*
 * Walks modules and their transitive dependencies depth-first and returns each module once, in
 * first-visit order. The initial list is pushed in reverse, so its first key is visited first.
 */
package unnamed

object DependencyClosure {

    @JvmStatic
    fun collectDependencies(initialKeys: List<ModuleDsl>): LinkedHashSet<ModuleDsl> {
        val ordered = LinkedHashSet<ModuleDsl>()
        val stack = ArrayDeque<ModuleDsl>()
        initialKeys.reversed().forEach { stack.addLast(it) }

        while (stack.isNotEmpty()) {
            val key = stack.removeLast()
            // A module that is already in the set is skipped here, so cycles and shared
            // dependencies end the walk.
            if (!ordered.add(key)) continue

            key.dependencies.forEach { dep ->
                if (!ordered.contains(dep)) {
                    stack.addLast(dep)
                }
            }
        }

        return ordered
    }
}
