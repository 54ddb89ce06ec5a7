/*
 * Adds one lazy-list item for each user limit in the captured state. The count comes from the
 * limits list and item content types from IndexedItemLambda. Each row's composable comes from
 * RowItemContentLambda, which also gets the whole state and itemBuilder.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionListBuilder implements Function1 {
    public final UserLimitsStates.SetUserLimitsState sectionData;

    public final Function1 itemBuilder;

    public SectionListBuilder(UserLimitsStates.SetUserLimitsState sectionData, Function1 itemBuilder) {
        this.sectionData = sectionData;
        this.itemBuilder = itemBuilder;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        LazyScope scope = (LazyScope)scopeObject;
        scope.getClass();
        UserLimitsStates.SetUserLimitsState sectionData = this.sectionData;
        List<UserLimit> limits = sectionData.limits;
        // The item count is read once here; an empty limits list adds no items.
        int size = limits.size();
        IndexedItemLambda contentType = new IndexedItemLambda(limits, NullResultLambda.INSTANCE);
        RowItemContentLambda itemContent = new RowItemContentLambda(limits, sectionData, this.itemBuilder);
        // A null key argument leaves item keys unset.
        scope.items(size, null, contentType, new ComposableLambda2(-632812321, itemContent, true));
        return Unit.INSTANCE;
    }
}
