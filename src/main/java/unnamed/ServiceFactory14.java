/*
 * Koin factory function chosen by kind: kind 0 returns a new DefaultConfig and ignores its inputs.
 * Kind 1 builds an AnchoredActionService from an AnchorBounds resolved in the scope and a
 * DelayedAction obtained through ServiceLocator.get. Any other kind wraps an AccountRepository
 * from the scope in a ScopeHolder2.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory14 implements Function2 {
    public final int kind;

    public ServiceFactory14(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new DefaultConfig();
            case 1:
                // The only branch that passes the parameters holder on, to ServiceLocator.get; the
                // other branches only check it for null.
                DelayedAction delayedAction = (DelayedAction) ServiceLocator.get(viewModelOwner, contextHolder6, DelayedAction.class, null, null);
                AnchorBounds anchorBounds = (AnchorBounds) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AnchorBounds.class), null, null);
                // The constructor takes the anchor bounds first, then the delayed action.
                return new AnchoredActionService(anchorBounds, delayedAction);
            default:
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new ScopeHolder2((AccountRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
