/*
 * Koin factory lambda for OtpViewModel. It takes the OTPData given as definition parameter index
 * 0, then fetches the settings repository, the deposit confirm and request use cases and analytics
 * from the scope. Each is fetched by type with no qualifier, in constructor order, and scope.get
 * throws if any of the four has no definition.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.otp.OTPData;
import com.pelvevan.app.screens.otp.OtpViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class OTPPresenterFactory implements Function2 {
   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      OTPData data = (OTPData)CrashReportingFailureListener.resolveArg(scope, (ParametersHolder)parametersArg, OTPData.class, 0);
      return new OtpViewModel(data,
              (SettingsRepository)scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null),
              (ConfirmDepositUseCase)scope.get(Reflection.getOrCreateKotlinClass(ConfirmDepositUseCase.class), null, null),
              (RequestDepositUseCase)scope.get(Reflection.getOrCreateKotlinClass(RequestDepositUseCase.class), null, null),
              (Analytics)scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
   }
}
