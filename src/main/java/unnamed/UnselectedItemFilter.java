/*
 * A predicate over item names that is true only for names absent from the selection's
 * selectedItems.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnselectedItemFilter implements Function1 {
    public final SelectionState selectedSet;

    public UnselectedItemFilter(SelectionState selectedSet) {
        this.selectedSet = selectedSet;
    }

    @Override
    public final Object invoke(Object p0) {
        String name = (String) p0;
        // A null name throws NullPointerException here.
        name.getClass();
        return Boolean.valueOf(!this.selectedSet.selectedItems().contains(name));
    }
}
