/*
 * A Koin factory function that builds a view model from a scope and its parameters, chosen by
 * kind. Kind 0 builds LoginViewModel4, and any other kind builds a RepositoryViewModel. Each
 * dependency is fetched from the scope by its Kotlin class, with no qualifier and no parameters.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.app.screens.auth.multiselect.login.FlowMode;
import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class DependencyFactory2 implements Function2 {
    public final int kind;

    public DependencyFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // Only the FlowMode comes from the call's parameters, at index 0 through
                // resolveArg. The four other arguments are looked up in the scope, in argument
                // order.
                return new LoginViewModel4((FlowMode) CrashReportingFailureListener.resolveArg(scope, parameters, FlowMode.class, 0), (DokobitClient) scope.get(Reflection.getOrCreateKotlinClass(DokobitClient.class), null, null), (FeatureFlags) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null), (LoginUseCase2) scope.get(Reflection.getOrCreateKotlinClass(LoginUseCase2.class), null, null), (ErrorTranslationKeys) scope.get(Reflection.getOrCreateKotlinClass(ErrorTranslationKeys.class), null, null));
            default:
                Scope repositoryScope = (Scope) obj;
                // The parameters holder is not read in this branch; only the Repository is looked
                // up.
                return new RepositoryViewModel((Repository) repositoryScope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
        }
    }
}
