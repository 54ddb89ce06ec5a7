/*
 * Koin definition factory that resolves ServiceApi from the scope and wraps it in a new
 * ServiceRepository.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceBindingFactory implements Function2{
    public ServiceBindingFactory() {

    }

    @Override
    public Object invoke(Object $this$single, Object parametersHolder) {
        Scope $this$single2 = (Scope) $this$single;
        ParametersHolder it = (ParametersHolder) parametersHolder;

        // A null scope or null parameters throw NullPointerException here, before resolution; the
        // parameters are otherwise unused.
        $this$single2.getClass();
        it.getClass();
        Object obj = $this$single2.get(Reflection.getOrCreateKotlinClass(ServiceApi.class), null, null);
        ServiceApi serviceApi = (ServiceApi) obj;
        return new ServiceRepository(serviceApi);
    }
}
