/*
 * Click listener that forwards a click on one bound home category item to up to two callbacks held
 * by a shared callbacks object.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final HomeCategoryList.ClickCallbacks callbacks;
    public final HomeScreenCategory item;

    public ClickDispatcher(HomeCategoryList.ClickCallbacks callbacks, HomeScreenCategory item) {
        this.callbacks = callbacks;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Both actions are read from the callbacks object each time a click happens rather than
        // being copied at construction.
        HomeCategoryList.ClickCallbacks clickCallbacks = this.callbacks;
        Function1<HomeScreenCategory, Unit> itemAction = clickCallbacks.itemClickAction;
        if (itemAction != null) {
            itemAction.invoke(this.item);
        }
        // The item action runs before the plain action, and either one is simply skipped when
        // null.
        Function0<Unit> action = clickCallbacks.clickAction;
        if (action != null) {
            action.invoke();
        }
    }
}
