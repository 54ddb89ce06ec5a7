package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType;
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingViewModel;
import com.pelvevan.domain.models.auth.LoginData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactory4 implements Function2 {
    public final int factoryId;

    public ModuleFactory4(int i) {
        this.factoryId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object arg) {
        switch (this.factoryId) {
            case 0:
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder contextHolder6 = (ParametersHolder) arg;
                // Argument 0 is the login data; arguments 1 and 2 are the flag and the dialog
                // type, in that order.
                LoginData loginData = (LoginData) CrashReportingFailureListener.resolveArg(viewModelOwner, contextHolder6, LoginData.class, 0);
                Boolean bool = (Boolean) contextHolder6.argumentAt(1, Reflection.getOrCreateKotlinClass(Boolean.class));
                // Fails fast with an exception when the flag argument is null, before it is
                // unboxed.
                bool.getClass();
                return new ResponsibleGamingViewModel(loginData, bool.booleanValue(), (ResponsibleGamingDialogType) contextHolder6.argumentAt(2, Reflection.getOrCreateKotlinClass(ResponsibleGamingDialogType.class)), (ScreenTitleSetter) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(ScreenTitleSetter.class)), (LoginLimitChecker) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(LoginLimitChecker.class)), (RemoteFetchUseCase) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(RemoteFetchUseCase.class)), (DialogController) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(DialogController.class)), (ContentHolder) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(ContentHolder.class)), (LimitsProvider) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(LimitsProvider.class)), (AnalyticsTracker2) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class)));
            default:
                Scope securedOwner = (Scope) obj;
                ((ParametersHolder) arg).getClass();
                // The shared preferences are looked up under the SECURED qualifier, not the
                // unqualified instance.
                return new PreferencesStore((SharedPreferences) securedOwner.get(null, ArgumentFactoryKt.enumToKey(Qualifier.SECURED), Reflection.getOrCreateKotlinClass(SharedPreferences.class)), (AccountRepository) securedOwner.get(null, null, Reflection.getOrCreateKotlinClass(AccountRepository.class)));
        }
    }
}
