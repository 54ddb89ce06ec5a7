/*
 * Function0 whose every invocation throws IllegalStateException instead of returning a value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UninitializedLocalShapes implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("LocalShapes not initialized");
    }
}
