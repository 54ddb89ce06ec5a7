package unnamed;

import com.pelvevan.app.screens.common.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewVisibilityListener implements Function1<Boolean, Unit> {
    public final WebViewActivity activity;
    /** 0: the page's loading view, 1: the close button. */
    public final int kind;

    public WebViewVisibilityListener(WebViewActivity webViewActivity, int kind) {
        this.activity = webViewActivity;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        ActivityWebViewBinding binding = (ActivityWebViewBinding) this.activity.getBinding();
        (kind == 1 ? binding.getBtnClose() : binding.getLoadingView()).setVisibility(bool.booleanValue() ? 0 : 8);
        return Unit.INSTANCE;
    }
}
