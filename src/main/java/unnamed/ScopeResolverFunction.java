package unnamed;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

/**
 * Kind 0 creates ServiceApi from the resolved ApiFactory; any other kind returns a new ScopeState
 * holding an empty string.
 */
public final class ScopeResolverFunction implements Function2 {
    public final int kind;

    public ScopeResolverFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        switch (kind) {
            case 0:
                return (ServiceApi) ((ApiFactory) ScopeResolver.resolve(scope, parameters, ApiFactory.class, null, null)).create(ServiceApi.class);
            default: {
                // Throws if the scope or parameters are null.
                scope.getClass();
                parameters.getClass();
                ScopeState scopeState = new ScopeState();
                scopeState.value = "";
                return scopeState;
            }
        }
    }
}
