/*
 * Holds one object chosen once by the constructor's kind. Callers must remember which kind they
 * passed in order to cast holder back to a Handler or a HashMap.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

// Kind 1 holds a main-thread Handler; any other kind holds a map.
public final class LooperHandlerHolder {

    public final Object holder;

    public LooperHandlerHolder(int kind) {
        switch (kind) {
            case 1:
                Looper mainLooper = Looper.getMainLooper();
                mainLooper.getClass();
                this.holder = new Handler(mainLooper);
                break;
            default:
                this.holder = new HashMap<>();
                new HashMap<>();
        }
    }
}
