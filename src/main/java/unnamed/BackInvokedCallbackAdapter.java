/*
 * Bridges Android's OnBackInvokedCallback to a Kotlin Function0. Each onBackInvoked call runs the
 * stored function once, and a null function makes back invocations do nothing.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {

    public final Function0 callback;

    public BackInvokedCallbackAdapter(Function0 callback) {
        this.callback = callback;
    }

    public final void onBackInvoked() {
        Function0 action = this.callback;
        if (action != null) {
            action.invoke();
        }
    }
}
