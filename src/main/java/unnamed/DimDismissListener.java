package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

public final class DimDismissListener implements PopupWindow.OnDismissListener {
    public final Function0 onDismissCallback;
    public final BaseScreen dimHelper;
    public final View anchorView;

    public DimDismissListener(Function0 function0, BaseScreen dimHelper, View view) {
        this.onDismissCallback = function0;
        this.dimHelper = dimHelper;
        this.anchorView = view;
    }

    /**
     * Runs when the popup closes: the optional callback goes first, then the dim is cleared.
     */
    @Override public final void onDismiss() {
        Function0 function0 = this.onDismissCallback;
        // The callback may be null, in which case only the dim is cleared.
        if (function0 != null) {
            function0.invoke();
        }
        // The dim is cleared from the anchor's root view, so the anchor has to still be attached
        // to the same window.
        View rootView = this.anchorView.getRootView();
        rootView.getClass();
        this.dimHelper.clearDim(rootView);
    }
}
