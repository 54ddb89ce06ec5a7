/*
 * Koin definition lambda chosen by kind: 0 builds a RegisterCredentialsViewModel from six scope
 * dependencies, 1 builds a DefaultViewModel with none, and every other value builds a
 * ConfigHolder2 around the scope's ResourceProvider. Calling getClass on both arguments throws on
 * null first.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.domain.models.auth.RegisterDataBundle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory5 implements Function2 {
    public final int kind;

    public ViewModelFactory5(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        // kind is fixed per instance, so each instance always creates the same type, and every
        // value above 1 falls into default.
        switch (this.kind) {
            case 0: {
                Scope definitionScope = (Scope) scope;
                ParametersHolder parameters = (ParametersHolder) params;
                definitionScope.getClass();
                parameters.getClass();
                // RegisterDataBundle is resolved from the scope like the other dependencies, not
                // from the parameters. The call fails if the scope cannot provide it or any of the
                // others.
                return new RegisterCredentialsViewModel((RegisterDataBundle) definitionScope.get(Reflection.getOrCreateKotlinClass(RegisterDataBundle.class), null, null), (LocationCheckUseCase) definitionScope.get(Reflection.getOrCreateKotlinClass(LocationCheckUseCase.class), null, null), (StateHolder4) definitionScope.get(Reflection.getOrCreateKotlinClass(StateHolder4.class), null, null), (ConflictTolerantCall) definitionScope.get(Reflection.getOrCreateKotlinClass(ConflictTolerantCall.class), null, null), (EventChannel2) definitionScope.get(Reflection.getOrCreateKotlinClass(EventChannel2.class), null, null), (UiConfig) definitionScope.get(Reflection.getOrCreateKotlinClass(UiConfig.class), null, null));
            }
            case 1: {
                Scope definitionScope = (Scope) scope;
                ParametersHolder parameters = (ParametersHolder) params;
                definitionScope.getClass();
                parameters.getClass();
                // Needs nothing from the scope; only the null checks above run first.
                return new DefaultViewModel();
            }
            default: {
                Scope definitionScope = (Scope) scope;
                ParametersHolder parameters = (ParametersHolder) params;
                definitionScope.getClass();
                parameters.getClass();
                return new ConfigHolder2((ResourceProvider) definitionScope.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null));
            }
        }
    }
}
