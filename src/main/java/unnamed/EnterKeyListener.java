/*
 * Key listener that forwards an Enter release to the edit text's onEnterKey. It returns false for
 * every key, so the view's normal handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.pelvevan.app.common.views.AppEditText;

public final class EnterKeyListener implements View.OnKeyListener {
    public final AppEditText editText;

    public EnterKeyListener(AppEditText appEditText) {
        this.editText = appEditText;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Matching only ACTION_UP fires once per press, not on both down and up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.editText.onEnterKey();
        }
        return false;
    }
}
