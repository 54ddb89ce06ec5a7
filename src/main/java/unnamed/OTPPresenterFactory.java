package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.otp.OTPData;
import com.pelvevan.app.screens.otp.OtpViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the OTP view model; the OTP data is the first (index 0) parameter passed at resolve time,
 * and the rest come from the scope.
 */
public final class OTPPresenterFactory implements Function2 {
   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      OTPData data = (OTPData)CrashReportingFailureListener.resolveArg(scope, (ParametersHolder)parametersArg, OTPData.class, 0);
      return new OtpViewModel(data,
              (ErrorFormatter)scope.get(Reflection.getOrCreateKotlinClass(ErrorFormatter.class), null, null),
              (RepositoryImpl)scope.get(Reflection.getOrCreateKotlinClass(RepositoryImpl.class), null, null),
              (PaymentProcessor)scope.get(Reflection.getOrCreateKotlinClass(PaymentProcessor.class), null, null),
              (PaymentEvents)scope.get(Reflection.getOrCreateKotlinClass(PaymentEvents.class), null, null));
   }
}
