package unnamed;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * View model factory keyed by type: 0 builds Enter2faCodeViewModel2, 1 builds BooleanViewModel,
 * and every other value builds PaymentMethodSource.
 */
public final class ViewModelFactory implements Function2 {
    public final int type;

    public ViewModelFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Object localResolve;
        int t = this.type;
        Scope withOptions = (Scope) o1;
        ParametersHolder params = (ParametersHolder) o2;
        switch (t) {
            // The default branch comes first in the switch, but Java still routes 0 and 1 to their
            // own cases.
            default:
                withOptions.getClass();
                params.getClass();
                localResolve = new PaymentMethodSource((PaymentMethodRepository)
                    withOptions.get(Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), null, null));
                return localResolve;
            case 1:
                // Parameter 0 must be a Boolean, otherwise the unboxing cast fails.
                boolean declineImmediately = (Boolean)
                    CrashReportingFailureListener.resolveArg(withOptions, params, Boolean.class, 0);
                TrackingRepository tr = (TrackingRepository)
                    withOptions.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null);
                ConfigSource configSource = (ConfigSource)
                    withOptions.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
                localResolve = new BooleanViewModel(tr, configSource, declineImmediately);
                return localResolve;
            case 0:
                // Parameter 0 here must be a Number; it is taken as an int before the repositories
                // are resolved.
                int depositAmount = ((Number)
                    CrashReportingFailureListener.resolveArg(withOptions, params, Integer.class, 0)).intValue();
                // The sign-in data source's holder: the AuthRepository that other callers build
                // from AuthDataSource (the name AuthRepository is the KYC form's view model).
                AuthDataSourceHolder authRepo = (AuthDataSourceHolder)
                    withOptions.get(Reflection.getOrCreateKotlinClass(AuthDataSourceHolder.class), null, null);
                FeatureFlags ff = (FeatureFlags)
                    withOptions.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null);
                localResolve = new Enter2faCodeViewModel2(depositAmount, authRepo, ff);
                return localResolve;
        }
    }
}
