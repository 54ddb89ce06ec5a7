/*
 * A touch listener that returns false for every event, leaving each event unconsumed so the view
 * handles it as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
