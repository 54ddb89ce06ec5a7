/*
 * Fills a lazy list with one item per entry. Items are rendered by ItemListRenderer with the click
 * callback and typed by ListContentTypes built from the same list.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListLazyContent implements Function1 {
    public final List items;
    public final Function1 onItemClick;

    public ListLazyContent(List list, Function1 function1) {
        this.items = list;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyScope lazyScope = (LazyScope) obj;
        lazyScope.getClass();
        List list = this.items;
        // The count is the list size at call time; an empty list emits no items.
        int size = list.size();
        ListContentTypes contentTypes = new ListContentTypes(list);
        ItemListRenderer itemListRenderer = new ItemListRenderer(list, this.onItemClick);
        lazyScope.items(size, null, contentTypes, new ComposableBlock(-1091073711, itemListRenderer, true));
        return Unit.INSTANCE;
    }
}
