/*
 * Two-way Function2 selected by kind. Kind 0 is a Koin definition that resolves a
 * StringResourceLookup from the scope and wraps it in a new ApiClientHolder. Any other kind folds
 * one CoroutineContext element into an accumulated context.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ContextCombiner implements Function2 {
    public final int kind;

    public ContextCombiner(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Only 0 is matched explicitly, so every other kind takes the context-folding branch.
        switch (this.kind) {
            case 0:
                Scope factory = (Scope) first;
                ParametersHolder params = (ParametersHolder) second;
                factory.getClass();
                params.getClass();
                // Resolves by Kotlin class with no qualifier and no parameters, so the passed
                // ParametersHolder is only null-checked.
                return new ApiClientHolder((StringResourceLookup) factory.get(Reflection.getOrCreateKotlinClass(StringResourceLookup.class), null, null));
            default:
                CoroutineContext acc = (CoroutineContext) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // A ContextualState element is replaced by the result of copyState
                // before being added to the accumulator.
                if (element instanceof ContextualState) {
                    element = ((ContextualState) element).copyState();
                }
                // plus returns a combined context, and an element with a key already present
                // replaces the earlier one.
                return acc.plus(element);
        }
    }
}
