/*
 * Runs the update action on a sheet, then refreshes it so the refresh sees the action's changes.
 */
package unnamed

class SheetActionLambda(private val action: SheetUpdateAction) : (Refreshable) -> Unit {
    override fun invoke(sheet: Refreshable) {
        action.invoke(sheet)
        sheet.refresh()
    }
}
