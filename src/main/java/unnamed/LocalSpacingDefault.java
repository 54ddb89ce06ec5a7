/*
 * Default factory that always throws IllegalStateException, so spacing must be provided first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LocalSpacingDefault implements Function0 {

    @Override
    public Object invoke() {
        throw new IllegalStateException("LocalSpacing not initialized");
    }
}
