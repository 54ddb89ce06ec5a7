/*
 * Fills a lazy list with one item per list entry, each rendered with the category and the two
 * callbacks. When the list lacks the category, it adds a trailing money-input item for it.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemsLazyContent implements Function1 {
    public final List items;
    public final HomeScreenCategory category;
    public final Function1 onItemSelected;
    public final Function0 onExtraAction;

    public ListItemsLazyContent(List list, HomeScreenCategory homeScreenCategory, Function1 function1, Function0 function0) {
        this.items = list;
        this.category = homeScreenCategory;
        this.onItemSelected = function1;
        this.onExtraAction = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyScope lazyScope = (LazyScope) obj;
        lazyScope.getClass();
        List list = this.items;
        int size = list.size();
        // Content types are built from the same list that is passed to the renderer.
        CategoryList.ContentTypes contentTypes = new CategoryList.ContentTypes(list);
        HomeScreenCategory homeScreenCategory = this.category;
        Function1 function1 = this.onItemSelected;
        Function0 function0 = this.onExtraAction;
        // With an empty list no regular items are emitted, yet the trailing item still appears
        // because the category cannot be in the list.
        lazyScope.items(size, null, contentTypes, new ComposableBlock(-1091073711, new CategoryList.ItemContentRenderer(list, homeScreenCategory, function1, function0), true));
        // The category gets its own trailing item when it is not part of the list.
        if (!list.contains(homeScreenCategory)) {
            lazyScope.item(new ComposableBlock(-943797448, new MoneyInputContent(homeScreenCategory, function1, function0), true));
        }
        return Unit.INSTANCE;
    }
}
