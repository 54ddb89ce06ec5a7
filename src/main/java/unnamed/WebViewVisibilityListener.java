/*
 * Shows or hides one view of the web view screen according to a Boolean. The view is chosen by a
 * kind fixed at construction and is looked up through the activity's binding on each call.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.common.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewVisibilityListener implements Function1<Boolean, Unit> {
    public final WebViewActivity activity;
    /** 0: the page's loading view, 1: the close button. */
    public final int kind;

    public WebViewVisibilityListener(WebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean isVisible) {
        ActivityWebViewBinding binding = this.activity.getBinding();
        (kind == 1 ? binding.getBtnClose() : binding.getLoadingView()).setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
