package unnamed;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds one of two objects, chosen by the constructor integer: 0 builds the login settings view
 * model, and any other value builds the account data holder.
 */
public final class ServiceFactory9 implements Function2 {
    public final int $arity;

    public ServiceFactory9(int i) {
        this.$arity = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0:
                Scope viewModelOwner = (Scope) obj;
                // All five dependencies are looked up by class. The second argument is ignored.
                return new LoginSettingsViewModel((LoginWithStoredPassword) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(LoginWithStoredPassword.class)), (EventSink2) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(EventSink2.class)), (ResponsibleGamingDefaults) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(ResponsibleGamingDefaults.class)), (StatusReporter) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(StatusReporter.class)), (StateFlowFactory) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(StateFlowFactory.class)));
            default:
                Scope viewModelOwner2 = (Scope) obj;
                return new DataSourceHolder((AccountRepository) viewModelOwner2.get(null, null, Reflection.getOrCreateKotlinClass(AccountRepository.class)));
        }
    }
}
