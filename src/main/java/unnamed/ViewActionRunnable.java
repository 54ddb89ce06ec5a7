/*
 * Runnable that, when run, passes the stored view, given as an EditText at construction, to
 * DateSelector.t.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;

public final class ViewActionRunnable implements Runnable {
    public final View view;

    public ViewActionRunnable(EditText view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DateSelector.t(this.view);
    }
}
