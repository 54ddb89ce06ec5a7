/*
 * Compose content for the PIN update screen, shown only when Compose decides the group must run.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.pin.PinCloseController;
import com.pelvevan.app.screens.pin.UpdatePinFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdatePinContent implements Function2 {
    public final UpdatePinFragment fragment;

    public UpdatePinContent(UpdatePinFragment updatePinFragment) {
        this.fragment = updatePinFragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer viewStateHost = (Composer) composer;
        int changedFlags = (Integer) changed;
        // The low two bits equal to 2 mean the first argument is false; flags of 2 also give a low
        // bit of 0, so Compose may skip this group.
        if (viewStateHost.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // The fragment's view model must also be a PinCloseController, or the cast fails.
            UpdateScreensKt.PinUpdateScreen((PinCloseController) this.fragment.getUpdatePinViewModel(), viewStateHost, 8);
        } else {
            // When execution is skipped, the group is skipped to its end so the composition stays
            // balanced.
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
