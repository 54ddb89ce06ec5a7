/*
 * Koin factory chosen by mode. Mode 0 builds a ServiceFacade over a ServiceBackend resolved from
 * the scope, and any other mode builds a DokobitClient over an AuthDataSource. Both branches
 * null-check the scope and parameters first, and Koin throws if the needed type is not defined in
 * the scope.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleFactorySwitch implements Function2 {

    public final int mode;

    public ModuleFactorySwitch(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        int mode = this.mode;

        Scope owner = (Scope) scope;
        ParametersHolder holder = (ParametersHolder) parameters;

        switch (mode)
        {
            case 0:
                owner.getClass();
                holder.getClass();

                return new ServiceFacade((ServiceBackend) owner.get(Reflection.getOrCreateKotlinClass(ServiceBackend.class), null, null));
            default:
                owner.getClass();
                holder.getClass();

                return new DokobitClient((AuthDataSource) owner.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null));
        }
    }
}
