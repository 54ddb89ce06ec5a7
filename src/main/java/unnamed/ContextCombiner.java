package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ContextCombiner implements Function2 {
    public final int kind;

    public ContextCombiner(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Scope factory = (Scope) obj;
                ParametersHolder params = (ParametersHolder) obj2;
                factory.getClass();
                params.getClass();
                return new ApiClientHolder((StringResourceLookup) factory.get(Reflection.getOrCreateKotlinClass(StringResourceLookup.class), null, null));
            default:
                CoroutineContext acc = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // A ContextualState element has copyState called and is then replaced by null
                // before being added to the accumulator.
                if (element instanceof ContextualState) {
                    ((ContextualState) element).copyState();
                    element = null;
                }
                return acc.plus(element);
        }
    }
}
