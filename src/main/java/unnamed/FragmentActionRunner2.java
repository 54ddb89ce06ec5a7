/*
 * One runnable serves two fragments, selected by actionType. Type 0 reads the code-entry screen's
 * arguments, builds the view-model params for its flow type and returns them through
 * ArgumentFactoryKt.argsToList. Any other type asks the registration screen's view model to
 * request an email verification code. The fragment must match the actionType, since each branch
 * casts it.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeFragment;
import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeFragmentArgs;
import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel;
import com.pelvevan.app.screens.auth.enter2faCode.FlowType;
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionRunner2 implements Function0 {
    /**
     * 0 selects the argument-parsing branch; every other value selects the verification request.
     */
    public final int actionType;
    public final Fragment fragment;

    public FragmentActionRunner2(Fragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Enter2faCodeViewModel.Params params;
        switch (this.actionType) {
            case 0:
                // requireArguments throws if the fragment has no arguments bundle.
                Bundle bundle = ((Enter2faCodeFragment) this.fragment).requireArguments();
                bundle.getClass();
                Enter2faCodeFragmentArgs args = Enter2faCodeFragmentArgs.Enter2faCodeFragmentArgsParser.parse(bundle);
                String password = args.password;
                String login = args.login;
                boolean showClose = args.showClose;
                SuccessAction successAction = args.successAction;
                FlowType flowType = args.flowType;
                // Each flow uses a different subset of arguments. LOGIN and ACTIVATE_REGISTRATION
                // need login and password, checked through getClass, which throws
                // NullPointerException on null. CHANGE_PASSWORD takes only login, and ENABLE_2FA
                // takes neither.
                switch (flowType) {
                    case LOGIN:
                        login.getClass();
                        password.getClass();
                        params = new Enter2faCodeViewModel.Params.LoginParams(successAction, showClose, login, password);
                        break;
                    case ENABLE_2FA:
                        params = new Enter2faCodeViewModel.Params.Enable2FAParams(successAction, showClose);
                        break;
                    case ACTIVATE_REGISTRATION:
                        int registrationId = args.registrationId;
                        // Reads the same showClose field as above.
                        boolean activationShowClose = args.showClose;
                        login.getClass();
                        password.getClass();
                        params = new Enter2faCodeViewModel.Params.ActivateRegistrationParams(successAction, activationShowClose, registrationId, login, password);
                        break;
                    case CHANGE_PASSWORD:
                        params = new Enter2faCodeViewModel.Params.ChangePasswordParams(successAction, showClose, login);
                        break;
                    default:
                        // Reached only for a flow type not listed above; if noWhenBranchMatched
                        // returns, the method returns null instead of params.
                        Assertions.noWhenBranchMatched();
                        return null;
                }
                return ArgumentFactoryKt.argsToList(params);
            default:
                ((RegisterCredentialsFragment) this.fragment).getViewModel().requestEmailVerificationCode();
                return Unit.INSTANCE;
        }
    }
}
