/*
 * Builds a SetNewPasswordViewModel for kind 0 from parameter 0 plus scope lookups, and for any
 * other kind a ModifierHolder around the scope's AccountRepository. Every scope lookup passes a
 * null qualifier and null parameters. All lookups run before a constructor, so a failing one
 * propagates out of invoke and nothing is built.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs;
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class SetNewPasswordFactory implements Function2 {
    public final int kind;

    public SetNewPasswordFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        switch (kind) {
            case 0:
                // Parameter index 0 must hold the SetNewPasswordArgs; it is read through
                // CrashReportingFailureListener.resolveArg rather than straight from parameters.
                SetNewPasswordArgs args = (SetNewPasswordArgs) CrashReportingFailureListener.resolveArg(scope, parameters, SetNewPasswordArgs.class, 0);
                // The reset goes through the forgot-password flow's repository (the view model's
                // ResetPasswordRepository), the stored password through the account repository.
                RecoveryRepository resetPasswordRepository = (RecoveryRepository) scope.get(Reflection.getOrCreateKotlinClass(RecoveryRepository.class), null, null);
                DialogController dialogController = (DialogController) scope.get(Reflection.getOrCreateKotlinClass(DialogController.class), null, null);
                NonNullHolder nonNullHolder = (NonNullHolder) scope.get(Reflection.getOrCreateKotlinClass(NonNullHolder.class), null, null);
                UiConfig uiConfig = (UiConfig) scope.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null);
                CredentialsRepository credentialsRepository = (CredentialsRepository) scope.get(Reflection.getOrCreateKotlinClass(CredentialsRepository.class), null, null);
                Clock clock = (Clock) scope.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null);
                // AccountRepositoryImpl is requested by its concrete class and AccountRepository
                // by its own type. These are separate lookups, so the scope must offer a
                // definition under each exact type.
                AccountRepositoryImpl profileRepository = (AccountRepositoryImpl) scope.get(Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, null);
                AccountRepository accountRepository = (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null);
                // Arguments follow the constructor's order, not the lookup order:
                // credentialsRepository comes before dialogController, and uiConfig, the fourth
                // scope lookup, goes last.
                return new SetNewPasswordViewModel(args, resetPasswordRepository, credentialsRepository, dialogController, nonNullHolder, clock, profileRepository, accountRepository, uiConfig);
            default:
                // Any non-zero kind, negative ones included, lands here, and the parameters are
                // ignored.
                return new ModifierHolder((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
