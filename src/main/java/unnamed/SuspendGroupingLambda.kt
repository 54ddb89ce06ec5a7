/*
 * Runs SuspendFlattenLambda through CoroutineBuilders.withDispatcher with DispatcherSet.default,
 * returning Unit instead of its result.
 */
package unnamed

class SuspendGroupingLambda(
    private val owner: GroupingOwner,
    private val groups: Map<String, List<GroupEntry>>
) {
    suspend operator fun invoke() {
        CoroutineBuilders.withDispatcher(DispatcherSet.default) { SuspendFlattenLambda(owner, groups)() }
    }
}
