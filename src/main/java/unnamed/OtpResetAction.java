/*
 * Action that first sets the shared pin state to false and then asks the OTP view model to
 * navigate back, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelvevan.app.screens.otp.OtpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpResetAction implements Function0 {
    public final OtpViewModel controller;
    public final MutableState pinState;

    public OtpResetAction(OtpViewModel controller, MutableState pinState) {
        this.controller = controller;
        this.pinState = pinState;
    }

    @Override
    public Object invoke() {
        this.pinState.setValue(Boolean.FALSE);
        this.controller.navigateBack();
        return Unit.INSTANCE;
    }
}
