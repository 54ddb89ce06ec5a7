package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the forgot-password view model (kind 0), with the e-mail address the screen was opened
 * with as its parameter (it may be null).
 */
public final class ForgotPasswordFactory implements Function2 {
    public final int kind;

    public ForgotPasswordFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // The first parameter is the e-mail address; the other dependencies are looked up
                // by class, with no qualifier.
                return new ForgotPasswordViewModel((String) parameters.getOrNull(Reflection.getOrCreateKotlinClass(String.class)), (RecoveryRepository) scope.get(Reflection.getOrCreateKotlinClass(RecoveryRepository.class), null, null), (EventSink2) scope.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null), (UiConfig) scope.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null), (ResetCodeRepository) scope.get(Reflection.getOrCreateKotlinClass(ResetCodeRepository.class), null, null));
            default:
                throw new IllegalArgumentException("No view model of kind " + this.kind);
        }
    }
}
