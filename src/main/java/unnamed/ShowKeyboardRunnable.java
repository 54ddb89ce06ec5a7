/*
 * Asks the input method manager to show the soft keyboard for the given view when run.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override public final void run() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, and the flags argument 0
        // passed to showSoftInput requests no special show behaviour.
        Object systemService = this.view.getContext().getSystemService("input_method");
        ((InputMethodManager) systemService).showSoftInput(this.view, 0);
    }
}
