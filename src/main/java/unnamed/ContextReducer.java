/*
 * A two-argument Kotlin function whose kind chooses between two jobs: building an AmountValidator
 * from a Koin scope, or folding coroutine context elements into a count.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ContextReducer implements Function2 {
    public final int kind;

    public ContextReducer(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Integer num = null;
        switch (this.kind) {
            case 0:
                // Kind 0 resolves AmountRepository by class from the scope, with no qualifier and
                // no parameters.
                Scope scopedInstance = (Scope) p1;
                ParametersHolder contextHolder6 = (ParametersHolder) p2;
                return new AmountValidator((AmountRepository) scopedInstance.get(Reflection.getOrCreateKotlinClass(AmountRepository.class), null, null));
            default:
                // For any other kind, p1 is the accumulator and p2 the element. A non-State
                // element returns p1 unchanged. For a State, a missing or non-Integer accumulator
                // counts as 1. A count of 0 returns the element itself, and any other count
                // returns count + 1, so 1 becomes 2.
                CoroutineContext.Element element2 = (CoroutineContext.Element) p2;
                if (element2 instanceof State) {
                    if (p1 instanceof Integer) {
                        num = (Integer) p1;
                    }
                    int count = num != null ? num.intValue() : 1;
                    if (count == 0) {
                        return element2;
                    }
                    return count + 1;
                }
                return p1;
        }
    }
}
