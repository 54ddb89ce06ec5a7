package unnamed;

import android.view.View;

import com.pelvevan.app.screens.common.webview.InternalWebViewFragment;
import com.pelvevan.app.screens.common.webview.WebViewContentViewModel;

public final class WebViewBackClickListener implements View.OnClickListener {

    public final InternalWebViewFragment fragment;

    public WebViewBackClickListener(InternalWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model is read from the fragment on every click, not captured up front.
        WebViewContentViewModel viewModel = fragment.getViewModel();
        // While the page has history and back handling is enabled, the page steps back (goBackEvent);
        // otherwise a Back event is sent.
        if (viewModel.getCanGoBack() && viewModel.getData().getHandleBackButton())
            viewModel.getGoBackEvent().post(kotlin.Unit.INSTANCE);
        else
            viewModel.getNavigationEvent().post(WebViewContentViewModel.Event.Back.INSTANCE);
    }
}
