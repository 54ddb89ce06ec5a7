/*
 * Fills a lazy list: it reports the total row count, adds the bonus history header, then adds one
 * item per entry of the captured list.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryHeader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListSectionBuilder implements Function1 {
    public final Function1 onCountChanged;
    public final LazyListController state;
    public final List items;

    public ListSectionBuilder(Function1 onCountChanged, LazyListController state, List items) {
        this.onCountChanged = onCountChanged;
        this.state = state;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p0) {
        LazyScope LazyColumn = (LazyScope) p0;
        LazyColumn.getClass();

        LazyListController localState = this.state;
        int header = localState.getHeaderCount();
        // The count is the state's item count plus its header count; with 10 items and 1 header,
        // onCountChanged receives 11.
        Integer size = localState.getState().getItems().size() + header;

        this.onCountChanged.invoke(size);
        // The header is added before the items, so it is the first row.
        LazyColumn.item(BonusHistoryHeader.HEADER);

        List items = this.items;
        int size1 = items.size();
        BonusHistoryItemFactory key = new BonusHistoryItemFactory(items, 0);
        BonusHistoryItemContent function4 = new BonusHistoryItemContent(items);
        // The rows come from the captured list, not from the state's items counted above. The call
        // passes the list size, null, a BonusHistoryItemFactory over the list, and a
        // ComposableLambda2 wrapping BonusHistoryItemContent.
        LazyColumn.items(size1, null, key, new ComposableLambda2(-1091073711, function4, true));

        return Unit.INSTANCE;
    }
}
