/*
 * A two-argument function whose variant picks one of two jobs. Variant 0 is a Koin factory that
 * resolves ConfigStore and EventSink2 from the scope and builds a LoginDataEncryptor. Any other
 * variant works as a fold step over coroutine context elements and keeps the first
 * ThreadContextElement it meets.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ModuleBinder implements Function2 {
    public final int variant;

    public ModuleBinder(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                Scope scope = (Scope) first;
                ParametersHolder parameters = (ParametersHolder) second;
                return new LoginDataEncryptor((ConfigStore) scope.get(Reflection.getOrCreateKotlinClass(ConfigStore.class), null, null), (EventSink2) scope.get(Reflection.getOrCreateKotlinClass(EventSink2.class), null, null));
            default:
                ThreadContextElement state = (ThreadContextElement) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Once state is non-null it is returned unchanged, so later elements are skipped.
                // Example: folding [A, T1, T2] from null yields T1, and a fold with no
                // ThreadContextElement stays null.
                if (state == null && (element instanceof ThreadContextElement)) {
                    return element;
                }
                return state;
        }
    }
}
