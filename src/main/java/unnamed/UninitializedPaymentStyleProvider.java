/*
 * Holds no value: each invoke throws IllegalStateException saying that LocalSelectedPaymentStyle
 * was not initialized.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UninitializedPaymentStyleProvider implements Function0 {
    public UninitializedPaymentStyleProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        throw new IllegalStateException("LocalSelectedPaymentStyle not initialized");
    }
}
