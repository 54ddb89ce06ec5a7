/*
 * Item-click handler for a SelectionDialog that passes the chosen list item to the dialog's
 * onItemSelected callback and then dismisses the dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissingCallback implements Function1 {
    public final SelectionDialog dialog;

    public DismissingCallback(SelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        SelectableListAdapter.ListItem listItem = (SelectableListAdapter.ListItem) o;
        listItem.getClass();
        
        // The selection callback runs before dismiss is called, and a null item throws at the
        // getClass check first.
        dialog.onItemSelected.invoke(listItem);
        dialog.dismiss();

        return Unit.INSTANCE;
    }
}
