package unnamed;

import android.view.View;

import com.pelvevan.app.screens.common.webview.InternalWebViewFragment;

import kotlin.Unit;

public final class InternalWebViewClickListener implements View.OnClickListener {
    public final InternalWebViewFragment webViewFragment;

    public InternalWebViewClickListener(InternalWebViewFragment webViewFragment) {
        this.webViewFragment = webViewFragment;
    }

    @Override
    public final void onClick(View it) {
        // The floating button loads the page again, through the view model's reload event.
        this.webViewFragment.getViewModel().getReloadEvent().post(Unit.INSTANCE);
    }
}
