package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewBuilderAction implements Function0<Unit> {
    
    public final Function1 block;
    public final HomeItem.CategoryWithGames config;
    
    public ViewBuilderAction(Function1 block,
            HomeItem.CategoryWithGames config) {
        this.block = block;
        this.config = config;
    }
    
    @Override
    public Unit invoke() {
        // The category is read at click time, not at construction.
        HomeEvent.OnSeeAllClick event = new HomeEvent.OnSeeAllClick(config.getCategory());
        block.invoke(event);
        return Unit.INSTANCE;
    }
}
