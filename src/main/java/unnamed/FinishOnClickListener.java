/*
 * Click listener that finishes the given WebViewActivity on every click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import ie.imobile.extremepush.ui.WebViewActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public FinishOnClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
