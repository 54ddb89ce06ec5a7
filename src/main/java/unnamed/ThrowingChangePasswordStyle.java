package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Default that fails when {@code LocalChangePasswordStyle} is read before it was initialized.
 */
public final class ThrowingChangePasswordStyle implements Function0 {
    @Override
    public final Object invoke() {
        // Every call throws, so the style must be provided before it is read.
        throw new IllegalStateException("LocalChangePasswordStyle not initialized");
    }
}
