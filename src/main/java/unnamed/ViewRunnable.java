/*
 * Runnable whose kind chooses between two actions on a ViewGroup: kind 0 works on an
 * AndroidComposeView, and any other kind passes the target, cast to SearchView, to SearchView.e.
 * The target must have the type its kind expects, or the cast throws.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.material.search.SearchView;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final ViewGroup target;

    public ViewRunnable(ViewGroup target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ViewGroup viewGroup = this.target;
        switch (i) {
            case 0:
                AndroidComposeView androidComposeView = (AndroidComposeView) viewGroup;
                androidComposeView.D0 = false;
                MotionEvent motionEvent = androidComposeView.x0;
                // Null-checks the stored event before its action is read.
                motionEvent.getClass();
                // Action 10 is MotionEvent.ACTION_HOVER_EXIT; only such an event is passed to X,
                // and any other masked action is reported through Logger2 and goes no further.
                if (motionEvent.getActionMasked() == 10) {
                    androidComposeView.X(motionEvent);
                    return;
                }
                Logger2.reportError("The ACTION_HOVER_EXIT event was not cleared.");
                return;
            default:
                SearchView.e((SearchView) viewGroup);
                return;
        }
    }
}
