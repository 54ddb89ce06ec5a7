package unnamed;

import com.pelvevan.app.screens.common.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewVisibilityListener implements Function1 {
    public final WebViewActivity activity;

    public WebViewVisibilityListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = WebViewActivity.requestCode;
        ((ActivityWebViewBinding) this.activity.getBinding()).loadingView.setVisibility(bool.booleanValue() ? 0 : 8);
        return Unit.INSTANCE;
    }
}
