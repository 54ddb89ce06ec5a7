package unnamed;

import android.view.View;

import com.pelvevan.app.screens.common.webview.InternalWebViewFragment;

import kotlin.Unit;

public final class InternalWebViewClickListener implements View.OnClickListener {
    public final InternalWebViewFragment webViewFragment;

    public InternalWebViewClickListener(InternalWebViewFragment webViewFragment2) {
        this.webViewFragment = webViewFragment2;
    }

    @Override
    public final void onClick(View it) {
        // Back button on the web view screen; it posts a unit event to the view model's back
        // stream instead of navigating directly.
        this.webViewFragment.getViewModel().backPressed.j(Unit.INSTANCE);
    }
}
