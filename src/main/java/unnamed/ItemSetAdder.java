/*
 * Callback that, given a Database, passes it together with the captured LinkedHashSet of selected
 * items to the owner's adder.addItems.
 */
package unnamed;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSetAdder implements Function1 {

    public final SelectionHolder owner;
    public final LinkedHashSet selectedItems;

    public ItemSetAdder(SelectionHolder owner, LinkedHashSet selectedItems) {
        this.owner = owner;
        this.selectedItems = selectedItems;
    }

    @Override
    public final Object invoke(Object o) {
        Database it = (Database) o;
        // getClass() makes a null database fail with a NullPointerException before addItems runs.
        it.getClass();
        this.owner.adder.addItems(it, this.selectedItems);
        return Unit.INSTANCE;
    }
}
