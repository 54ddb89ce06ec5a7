package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Default that fails when {@code LocalVipStyle} is read before it was initialized.
 */
public final class ThrowingVipStyle implements Function0 {
    @Override
    public final Object invoke() {
        // Every call throws, so LocalVipStyle must be provided before it is read.
        throw new IllegalStateException("LocalVipStyle not initialized");
    }
}
