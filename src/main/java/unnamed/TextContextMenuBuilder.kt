/*
 * Builds a text context menu from a bit mask of enabled actions. Cut, Copy, Paste and Select All
 * are added in that order when their bits are set, followed by Autofill under its own conditions.
 * The flags are read from the holder on each invoke, so the menu reflects the latest value. Every
 * item shares the same callbacks and edit state.
 */
package unnamed

import androidx.appcompat.view.menu.MenuBuilder

class TextContextMenuBuilder(
    private val flagsState: ValueHolder11<MenuActionFlags>,
    private val callbacks: MenuCallbacks,
    private val editState: EditState,
) : (MenuBuilder) -> Unit {

    /**
     * For example, flags 5 (binary 101) adds Cut (4) and Copy (1), but not Paste (2) or Select All
     * (8).
     */
    override fun invoke(menu: MenuBuilder) {
        val flags = flagsState.value.flags
        val cb = callbacks
        val editState = this.editState

        // Each bit of the flags enables one toolbar action.
        if ((flags and 4) == 4) {
            menu.item(MenuItemLabel(TextToolbarAction.Cut), action = CutAction(cb, editState))
        }
        if ((flags and 1) == 1) {
            menu.item(MenuItemLabel(TextToolbarAction.Copy), action = CopyAction(cb, editState))
        }
        if ((flags and 2) == 2) {
            menu.item(MenuItemLabel(TextToolbarAction.Paste), action = PasteAction(cb, editState))
        }
        // Select All is dispatched through DispatchLambda3 with the value 1 rather than through
        // its own action class.
        if ((flags and 8) == 8) {
            menu.item(
                MenuItemLabel(TextToolbarAction.SelectAll),
                action = DispatchLambda3(cb, editState, 1)
            )
        }

        // Autofill ignores the flags entirely.
        if (editState.isAutofillAvailable()) {
            val selection = editState.currentSelection()
            // A collapsed range has equal start and end, so Autofill appears only for a bare
            // cursor and not when text is selected.
            if (TextRanges.isCollapsed(selection.range)) {
                menu.item(
                    MenuItemLabel(TextToolbarAction.Autofill),
                    action = AutofillAction(cb, editState)
                )
            }
        }
    }
}
