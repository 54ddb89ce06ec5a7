package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds one of two view models, chosen by the constructor integer: 0 builds the forgot-password
 * view model, and any other value builds the data-service view model.
 */
public final class ForgotPasswordFactory implements Function2 {
    public final int $arity;

    public ForgotPasswordFactory(int i) {
        this.$arity = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0:
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder contextHolder6 = (ParametersHolder) obj2;
                // The first injected parameter is read as a String. The other five dependencies
                // are looked up by class, with no qualifier.
                return new ForgotPasswordViewModel((String) CrashReportingFailureListener.resolveArg(viewModelOwner, contextHolder6, String.class, 0), (SourceHolder3) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SourceHolder3.class), null, null), (EventSink2) viewModelOwner.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null), (SizePickerOptions) viewModelOwner.get(Reflection.getOrCreateKotlinClass(SizePickerOptions.class), null, null), (UiConfig) viewModelOwner.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null), (AuthRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            default:
                Scope viewModelOwner2 = (Scope) obj;
                // Only the first argument is used here.
                return new DataServiceViewModel((DataService) viewModelOwner2.get(Reflection.getOrCreateKotlinClass(DataService.class), null, null));
        }
    }
}
