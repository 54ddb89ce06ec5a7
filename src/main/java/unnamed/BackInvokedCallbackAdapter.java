package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

/**
 * Bridges the platform back callback to a Kotlin action.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {

    public final Function0 callback;

    public BackInvokedCallbackAdapter(Function0 function0) {
        this.callback = function0;
    }

    public final void onBackInvoked() {
        Function0 function0 = this.callback;
        // A null action makes the back event a no-op.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
