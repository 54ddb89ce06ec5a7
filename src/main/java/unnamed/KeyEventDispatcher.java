package unnamed;

import android.view.KeyEvent;

public interface KeyEventDispatcher {
    public boolean superDispatchKeyEvent(KeyEvent event);
}
