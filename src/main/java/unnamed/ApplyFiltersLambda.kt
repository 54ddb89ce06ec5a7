/*
 * Runs a FilterApplier over the items and filters with the editor scope's isApplying flag raised
 * while it works, then reads onComplete's value.
 */
package unnamed

class ApplyFiltersLambda(
    val onComplete: ValueState<Unit>,
    val items: ArrayList<FilterItem>,
    val filters: List<FilterItem>,
    val expanded: Boolean
) : Function1<FilterScope.Editor, Unit> {

    override fun invoke(scope: FilterScope.Editor) {
        val applier = FilterApplier(items, filters, expanded)
        scope.isApplying = true
        applier.invoke(scope)
        scope.isApplying = false
        onComplete.value
    }
}
