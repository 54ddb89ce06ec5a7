/*
 * Sets light or dark system bars on the dialog window that hosts a registration fragment. It finds
 * the nearest host DialogFragment, takes its dialog's window and decor view, picks an insets
 * controller by API level, and applies one lightness flag to both the status and navigation bars.
 * If the host, dialog or window is missing, nothing happens.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.pelvevan.app.screens.auth.dynamicregistration.DynamicRegistrationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogWindowInsetsAction implements Function0 {
    public final DynamicRegistrationFragment fragment;
    public final boolean lightBars;
    public final VerificationChoiceState verificationChoiceState;
    public final RegistrationSubmitModel registrationSubmitModel;

    public DialogWindowInsetsAction(DynamicRegistrationFragment dynamicRegistrationFragment, boolean z, VerificationChoiceState verificationChoiceState, RegistrationSubmitModel registrationSubmitModel) {
        this.fragment = dynamicRegistrationFragment;
        this.lightBars = z;
        this.verificationChoiceState = verificationChoiceState;
        this.registrationSubmitModel = registrationSubmitModel;
    }

    @Override
    public final Object invoke() {
        InsetsController.Controller controller;
        DialogFragment hostDialogFragment = FragmentUtils.findHostAncestor(this.fragment);
        if (hostDialogFragment != null) {
            Dialog dialog = hostDialogFragment.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    DecorViewHelper decorViewHelper = new DecorViewHelper(decorView);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 35 and up, 30 to 34, and below 30 each get their own controller. For
                    // example, SDK 33 uses Api30Controller.
                    if (sdkInt >= 35) {
                        controller = new InsetsController.Api35Controller(window, decorViewHelper);
                    } else if (sdkInt >= 30) {
                        controller = new InsetsController.Api30Controller(window, decorViewHelper);
                    } else {
                        controller = new InsetsController.BaseController(window, decorViewHelper);
                    }
                    // Bars are light only when lightBars is true and there is neither a
                    // verification choice nor a submit model. Either of those present turns light
                    // bars off.
                    boolean light = this.lightBars && this.verificationChoiceState == null && this.registrationSubmitModel == null;
                    controller.setLightStatusBars(light);
                    controller.setLightNavigationBars(light);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
