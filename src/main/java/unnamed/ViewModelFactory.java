/*
 * Builds one of three objects from a Koin scope, chosen by type. Type 0 gives an
 * Enter2faCodeViewModel2 from an int parameter plus resolved auth and feature-flag dependencies.
 * Type 1 gives a BooleanViewModel from a boolean parameter plus tracking and config sources. Any
 * other value gives a PaymentMethodSource over the payment-method repository.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory implements Function2 {
    public final int type;

    public ViewModelFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        int type = this.type;
        Scope scope = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) parametersArg;
        // The default case is listed first but still covers only values other than 0 and 1.
        switch (type) {
            default:
                scope.getClass();
                params.getClass();
                return new PaymentMethodSource((PaymentMethodRepository)
                    scope.get(Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), null, null));
            case 1:
                // Parameter 0 is cast to Boolean and unboxed, so a null value throws
                // NullPointerException before any dependency is resolved.
                boolean declineImmediately = (Boolean)
                    CrashReportingFailureListener.resolveArg(scope, params, Boolean.class, 0);
                TrackingRepository tr = (TrackingRepository)
                    scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                ConfigSource configSource = (ConfigSource)
                    scope.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
                return new BooleanViewModel(tr, configSource, declineImmediately);
            case 0:
                // Parameter 0 is read as a Number and narrowed with intValue to give userId.
                int userId = ((Number)
                    CrashReportingFailureListener.resolveArg(scope, params, Integer.class, 0)).intValue();
                // The sign-in data source's holder: the AuthRepository that other callers build
                // from AuthDataSource (the name AuthRepository is the KYC form's view model).
                AuthDataSourceHolder authRepo = (AuthDataSourceHolder)
                    scope.get(Reflection.getOrCreateKotlinClass(AuthDataSourceHolder.class), null, null);
                // The constructor receives userId, then the auth holder, then the feature flags,
                // in that order.
                FeatureFlags ff = (FeatureFlags)
                    scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null);
                return new Enter2faCodeViewModel2(userId, authRepo, ff);
        }
    }
}
