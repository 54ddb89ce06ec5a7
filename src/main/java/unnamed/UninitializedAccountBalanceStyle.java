/*
 * Factory that never returns: every invoke throws IllegalStateException reporting that
 * LocalAccountBalanceStyle is not initialized.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UninitializedAccountBalanceStyle implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        throw new IllegalStateException("LocalAccountBalanceStyle not initialized");
    }
}
