/*
 * Fills a lazy list scope with one entry per element of items. Each entry is drawn by itemContent
 * through a ListItemContent wrapped in a ComposableLambda2, and ListIndexAction is passed as the
 * content-type provider.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContentBuilder implements Function1 {

    public final List items;
    public final Function1 itemContent;
    public ListContentBuilder(List items, Function1 itemContent) {
        this.items = items;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object scope) {
        final LazyScope lazyScope = (LazyScope)scope;
        lazyScope.getClass();
        final List items = this.items;
        final Function1 itemContent = this.itemContent;
        final int itemsCount = items.size();
        final ListIndexAction contentType = new ListIndexAction(items);
        final ListItemContent itemContentLambda = new ListItemContent(items, itemContent);
        final ComposableLambda2 item = new ComposableLambda2(-1091073711, itemContentLambda, true);
        // Keys are null, so entries are matched by position; the count is read once here, so later
        // changes to the list are not picked up by this call.
        lazyScope.items(itemsCount, null, contentType, item);
        return Unit.INSTANCE;
    }
}
