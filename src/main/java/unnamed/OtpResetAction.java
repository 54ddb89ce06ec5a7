package unnamed;

import com.pelvevan.app.screens.otp.OtpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpResetAction implements Function0 {
    public final OtpViewModel controller;
    public final MutableState2 pinState;

    public OtpResetAction(OtpViewModel controller, MutableState2 pinState) {
        this.controller = controller;
        this.pinState = pinState;
    }

    @Override
    public Object invoke() {
        // The flag is cleared before navigating back, so state is reset even if the screen is torn
        // down.
        this.pinState.setValue(Boolean.FALSE);
        this.controller.navigateBack();
        return Unit.INSTANCE;
    }
}
