/*
 * Passes a chosen Uri on to the fragment's pending WebView file-chooser callback, as a one-element
 * array.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.pelvevan.app.screens.auth.verify.webview.VerificationWebViewFragment;

public final class FileChooserCallback implements Callback2 {
    public final VerificationWebViewFragment fragment;

    public FileChooserCallback(VerificationWebViewFragment verificationWebViewFragment) {
        this.fragment = verificationWebViewFragment;
    }

    @Override
    public final void accept(Object result) {
        Uri uri = (Uri) result;
        VerificationWebViewFragment verificationWebViewFragment = this.fragment;
        ValueCallback valueCallback = verificationWebViewFragment.getFileChooserCallback();
        // With no pending callback, the result is dropped.
        if (valueCallback != null) {
            // A null Uri is sent as a null array, which the WebView treats as a cancelled
            // selection.
            valueCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
        }
    }
}
