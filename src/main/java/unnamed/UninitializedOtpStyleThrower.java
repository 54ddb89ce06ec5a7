/*
 * Always throws IllegalStateException with a fixed message when invoked, so any caller that uses
 * it as a value factory fails.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UninitializedOtpStyleThrower implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("LocalOTPStyle not initialized");
    }
}
