/*
 * Focus listener for an AppEditText that refreshes the field's focus state on every change. On
 * gain, it passes the field to the optional text-changed listener. On loss, it passes null to that
 * listener and then runs the field's focus-lost handling.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.common.views.AppEditText;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final AppEditText editText;

    public FocusChangeListener(final AppEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        int defaultMode = AppEditText.DEFAULT_MODE;
        AppEditText appEditText = this.editText;
        appEditText.updateFocusState();
        final AppEditText.OnTextChangedListener textChangedListener = appEditText.onTextChangedListener;
        if (hasFocus) {
            if (textChangedListener != null) {
                textChangedListener.onFocusChanged(appEditText);
            }
        } else {
            if (textChangedListener != null) {
                textChangedListener.onFocusChanged(null);
            }
            // This runs after the listener has been given null, so listeners see the loss before
            // the field reacts to it.
            appEditText.onFocusLost();
        }
    }
}
