/*
 * Handles a popup window's dismissal by first running an optional callback and then clearing the
 * dim from the anchor view's root view through the given BaseScreen.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

public final class DimDismissListener implements PopupWindow.OnDismissListener {
    public final Function0 onDismissCallback;
    public final BaseScreen dimHelper;
    public final View anchorView;

    public DimDismissListener(Function0 onDismissCallback, BaseScreen dimHelper, View anchorView) {
        this.onDismissCallback = onDismissCallback;
        this.dimHelper = dimHelper;
        this.anchorView = anchorView;
    }

    @Override public final void onDismiss() {
        Function0 callback = this.onDismissCallback;
        // A null callback is allowed; in that case it is skipped and the dim is still cleared.
        if (callback != null) {
            callback.invoke();
        }
        // clearDim receives the root of the anchor's view hierarchy, not the anchor itself.
        View rootView = this.anchorView.getRootView();
        rootView.getClass();
        this.dimHelper.clearDim(rootView);
    }
}
