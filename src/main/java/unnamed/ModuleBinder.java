package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleBinder implements Function2 {
    public final int variant;

    public ModuleBinder(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 builds a LoginDataEncryptor from the container; any other variant folds
        // coroutine context elements.
        switch (this.variant) {
            case 0:
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder contextHolder6 = (ParametersHolder) obj2;
                return new LoginDataEncryptor((ConfigStore) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ConfigStore.class), null, null), (EventSink2) viewModelOwner.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null));
            default:
                ThreadContextElement state = (ThreadContextElement) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Keeps the first State found: an existing non-null state always wins over later
                // elements.
                if (state == null && (element instanceof ThreadContextElement)) {
                    return element;
                }
                return state;
        }
    }
}
