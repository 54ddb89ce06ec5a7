/*
 * Default value factory that always throws IllegalStateException saying LocalChangePhoneStyle is
 * not initialized.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UninitializedStyleProvider2 implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("LocalChangePhoneStyle not initialized");
    }
}
