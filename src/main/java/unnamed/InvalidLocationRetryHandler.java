/*
 * Retry-button handler for the invalid-location screen. It logs the click, then replaces the
 * screen's container content with a new SplashMainFragment.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvevan.app.screens.splash.main.SplashMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvalidLocationRetryHandler implements Function1 {

    public final InvalidLocationStatusFragment fragment;

    public InvalidLocationRetryHandler(InvalidLocationStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        View it = (View) p0;
        it.getClass();
        AppLogger.getInstance().log("InvalidLocationStatusFragment onResume clicked retry button");
        InvalidLocationStatusFragment statusFragment = this.fragment;
        FragmentActivity activity = statusFragment.getActivity();
        // A fragment that is no longer attached has no activity, so the click is logged but no
        // navigation happens.
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace removes the fragments in the binding's container and adds the splash
                // fragment under the tag splash_main_fragment, by which it can be looked up later.
                transaction.replace(statusFragment.getBinding().getContainer().getId(), new SplashMainFragment(), "splash_main_fragment");
                // commit schedules the transaction to run later on the main thread. It throws
                // IllegalStateException if called after the activity has saved its state.
                transaction.commit();
            }
        }
        return Unit.INSTANCE;
    }
}
