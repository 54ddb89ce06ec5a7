/*
 * On a click, posts the Confirmed click action to the host view model's actions.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final ActionHost owner;

    public ViewClickListener(ActionHost actionHost) {
        this.owner = actionHost;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getViewModel().actions.post(HostAction.Click.Confirmed.INSTANCE);
    }
}
