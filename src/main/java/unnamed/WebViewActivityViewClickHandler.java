/*
 * Click callback for a view in the web view activity that posts the Dismiss navigation event to
 * the activity's view model; the clicked view is only null-checked.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.common.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewActivityViewClickHandler implements Function1<View, Unit> {

    public final WebViewActivity activity;

    public WebViewActivityViewClickHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View it) {
        it.getClass();
        activity.getViewModel().getNavigationEvents().post(com.pelvevan.app.screens.common.webview.WebViewViewModel.Navigation.Dismiss.INSTANCE);
        return Unit.INSTANCE;
    }
}
