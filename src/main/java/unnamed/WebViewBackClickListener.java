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
        // Dispatching the logging context happens only when logging is on and back handling is
        // enabled; otherwise a Back event is sent.
        if (viewModel.log && viewModel.onClickEvent.getHandleBackButton())
            MutexFactory.dispatch(viewModel.loggingContext);
        else
            viewModel.log_imp.send(WebViewContentViewModel.Event.Back.INSTANCE);
    }
}
