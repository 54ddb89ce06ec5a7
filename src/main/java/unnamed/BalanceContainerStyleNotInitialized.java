/*
 * Default-value provider that throws IllegalStateException when read, so a style that was never
 * set fails at once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BalanceContainerStyleNotInitialized implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("BalanceContainerStyle not initialized");
    }
}
