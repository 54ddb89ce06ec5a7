/*
 * Action that wraps the item's category in a see-all click event and passes it to the stored
 * block, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewBuilderAction implements Function0<Unit> {
    
    public final Function1 block;
    public final HomeItem.CategoryWithGames item;
    
    public ViewBuilderAction(Function1 block,
            HomeItem.CategoryWithGames item) {
        this.block = block;
        this.item = item;
    }
    
    @Override
    public Unit invoke() {
        // The category is read on each invoke, not at construction.
        HomeEvent.OnSeeAllClick event = new HomeEvent.OnSeeAllClick(item.getCategory());
        block.invoke(event);
        return Unit.INSTANCE;
    }
}
