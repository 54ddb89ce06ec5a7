/*
 * Koin definition body in which factoryId chooses what to build from the scope and the call
 * parameters. Id 0 builds a ResponsibleGamingViewModel and any other id builds a PreferencesStore.
 * Every dependency other than the call parameters is fetched from the scope without a qualifier,
 * except the SharedPreferences, which is looked up under the SECURED name.
 */
package unnamed;

import org.koin.core.qualifier.QualifierKt;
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

    public ModuleFactory4(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object parameters) {
        switch (this.factoryId) {
            case 0:
                Scope viewModelOwner = (Scope) scope;
                ParametersHolder holder = (ParametersHolder) parameters;
                // Parameters are read by position, so callers must pass LoginData first, the
                // Boolean second and the ResponsibleGamingDialogType third.
                LoginData loginData = (LoginData) CrashReportingFailureListener.resolveArg(viewModelOwner, holder, LoginData.class, 0);
                Boolean isBiometrics = (Boolean) holder.elementAt(1, Reflection.getOrCreateKotlinClass(Boolean.class));
                // Null-checks the Boolean before unboxing, so a null second parameter throws
                // NullPointerException here.
                isBiometrics.getClass();
                return new ResponsibleGamingViewModel(loginData, isBiometrics.booleanValue(), (ResponsibleGamingDialogType) holder.elementAt(2, Reflection.getOrCreateKotlinClass(ResponsibleGamingDialogType.class)), (ScreenTitleSetter) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ScreenTitleSetter.class), null, null), (LoginLimitChecker) viewModelOwner.get(Reflection.getOrCreateKotlinClass(LoginLimitChecker.class), null, null), (RemoteFetchUseCase) viewModelOwner.get(Reflection.getOrCreateKotlinClass(RemoteFetchUseCase.class), null, null), (DialogController) viewModelOwner.get(Reflection.getOrCreateKotlinClass(DialogController.class), null, null), (ContentHolder) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ContentHolder.class), null, null), (LimitsProvider) viewModelOwner.get(Reflection.getOrCreateKotlinClass(LimitsProvider.class), null, null), (AnalyticsTracker2) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null, null));
            default:
                Scope securedOwner = (Scope) scope;
                ((ParametersHolder) parameters).getClass();
                // The parameters are only null-checked. The SharedPreferences is resolved under
                // the PreferencesType.SECURED name, so a definition registered without that name
                // does not satisfy it.
                return new PreferencesStore((SharedPreferences) securedOwner.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), QualifierKt.named(PreferencesType.SECURED), null), (AccountRepository) securedOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
